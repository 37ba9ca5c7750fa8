/*
 * Parses JSON holding a "cracks" array into one ToolCrackStatistics per element. In each element
 * the "month" key gives the date, and every other key becomes a counter through
 * ToolCrackStatisticsField, with unknown keys added together under OTHER.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolCrackStatisticsParser extends ResponseParser {
	
	private static final String CRACKS_STATS = "cracks";

	@SneakyThrows
	public static List<ToolCrackStatistics> parse(String statsString) {
		JSONObject statsJSON = new JSONObject(statsString);
		return parse(statsJSON);
	}

	@SneakyThrows
	private static List<ToolCrackStatistics> parse(JSONObject jsonObject) {
		List<ToolCrackStatistics> stats = null;
		// Without a "cracks" key the result is null rather than an empty list, so callers must
		// check for it.
		if (jsonObject.has(CRACKS_STATS)) {
			JSONArray statsJSONArray = jsonObject.getJSONArray(CRACKS_STATS);
			stats = new ArrayList<ToolCrackStatistics>(statsJSONArray.length());
			for (int i = 0; i<statsJSONArray.length(); i++) {
				JSONObject statsJSONForTheDay = statsJSONArray.getJSONObject(i);
				ToolCrackStatistics itemStats = parseItem(statsJSONForTheDay);
				// Elements that have no counter are dropped, so the list can be shorter than the
				// array.
				if (itemStats != null)
					stats.add(itemStats);
			}
		}
		return stats;
	}


	private static ToolCrackStatistics parseItem(JSONObject statsJSONForTheDay) {
		ToolCrackStatistics itemStats = new ToolCrackStatistics();
		
		for (String key : statsJSONForTheDay.keySet()) {
			if (key.equals("month")) {
				String monthWithYearAndDay = getString(statsJSONForTheDay, "month");
				if (monthWithYearAndDay != null) {
					// A value of three dash-separated parts, in the form yyyy-mm-dd, sets year,
					// month and day. Anything else is stored whole as the month, and year and day
					// stay null.
					String[] y_m_d = monthWithYearAndDay.split("-");
					if (y_m_d.length == 3) {
						itemStats.setYear(y_m_d[0]);
						itemStats.setMonth(y_m_d[1]);
						itemStats.setDay(y_m_d[2]);
					}
					else
						itemStats.setMonth(monthWithYearAndDay);
				}
				else
					itemStats.setMonth(monthWithYearAndDay);
			}
			else {
				// any other key is a crack counter
				ToolCrackStatisticsField field = ToolCrackStatisticsField.getToolCrackStatisticsField(key); 
				// Keys are visited in the JSONObject's own order. A null from getInteger counts as
				// 0 in addStatistic, so the field still gets an item.
				itemStats.addStatistic(field, getInteger(statsJSONForTheDay, key));
			}
		}
		
		// An element that had only a "month" key yields null here and is left out by the caller.
		if (itemStats.getStatistics().size() == 0)
			itemStats = null;
		return itemStats;
	}
	
}
