/*
 * Reads the precoding array from device JSON into one ToolPrecodingStatistics per element.
 * parseItem takes the month value, splitting a three-part dash form into year, month and day, and
 * adds the total as the PRECODING counter. Elements without a total key produce no statistics and
 * are dropped.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolPrecodingStatisticsParser extends ResponseParser {

	private final static String PRECODING_STATS = "precoding";
	
	@SneakyThrows
	public static List<ToolPrecodingStatistics> parse(String jsonText) {
		JSONObject json = new JSONObject(jsonText);
		return parse(json);
	}

	@SneakyThrows
	private static List<ToolPrecodingStatistics> parse(JSONObject json) {
		// Returns null when the precoding key is absent. Each element must be a JSON object, or
		// getJSONObject throws.
		List<ToolPrecodingStatistics> res = null;
		if (json.has(PRECODING_STATS)) {
			JSONArray psa = json.getJSONArray(PRECODING_STATS);
			res = new ArrayList<ToolPrecodingStatistics>(psa.length());
			for (int i=0; i<psa.length(); i++) 
			{
				ToolPrecodingStatistics stats = parseItem(psa.getJSONObject(i));
				if (stats != null)
					res.add(stats);
			}
		}
		return res;
	}

	private static ToolPrecodingStatistics parseItem(JSONObject json)
	{
		ToolPrecodingStatistics res = new ToolPrecodingStatistics();
		// Keys are visited in sorted order, so "month" is always visited before "total" and the
		// item is created with the month already set.
		for (String key : new TreeSet<String>(json.keySet()))
		{
			if (key.equals("month"))
			{
				// Either "year-month-day" or a plain month value
				String month = getString(json, "month");
				if (month != null)
				{
					// Only an exact three-part value is split: a-b-c sets year a, month b and day
					// c. Any other shape, such as a-b, is kept whole as the month.
					String[] parts = month.split("-");
					if (parts.length == 3)
					{
						res.setYear(parts[0]);
						res.setMonth(parts[1]);
						res.setDay(parts[2]);
					}
					else
						res.setMonth(month);
				}
				else
					res.setMonth(month);
			}
			
			if (key.equals("total"))
			{
				// A null here is stored as 0 by addStatistic, so an item is still returned
				// whenever a total key is present.
				Integer value = getInteger(json, key);
				res.addStatistic(ToolPrecodingStatisticsField.PRECODING, value);
			}
		}
		return res.getStatistics().size() == 0 ? null : res;
	}

}
