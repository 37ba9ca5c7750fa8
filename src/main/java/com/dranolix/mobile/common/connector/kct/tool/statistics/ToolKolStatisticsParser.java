/*
 * Turns device JSON into counter items and decodes composed counter values. parse reads the
 * kol_stats array, using each element's index as the counter position. parseData splits a
 * semicolon-separated list of key:count pairs into a map and uses only the filter's excludeZero
 * flag.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolKolStatisticsParser extends ResponseParser {

	private final static String KOL_STATS = "kol_stats";
	
	@SneakyThrows
	public static List<ToolKolStatisticItem> parse(String jsonText) {
		JSONObject json = new JSONObject(jsonText);
		return parse(json);
	}

	/**
	 * Returns null, not an empty list, when kol_stats is absent. Elements past the last known
	 * position, empty strings and "-" are skipped, so the list can be shorter than the array.
	 */
	@SneakyThrows
	private static List<ToolKolStatisticItem> parse(JSONObject json) {
		List<ToolKolStatisticItem> res = null;
		if (json.has(KOL_STATS)) {
			JSONArray ksa = json.getJSONArray(KOL_STATS);
			res = new ArrayList<ToolKolStatisticItem>(ksa.length());
			for (int i=0; i<ksa.length(); i++) {
				ToolKolStatisticsField field = ToolKolStatisticsField.getFieldByPos(i);
				if (field != null) {
					String value = ksa.getString(i); 
					if (value != null && !value.isEmpty() && !value.equals("-"))
						res.add(new ToolKolStatisticItem(field, value));
				}
			}
		}
		return res;
	}

	/**
	 * Needs at least two pairs. "3:5" and "3:5;" both give an empty map, because split drops the
	 * trailing empty part. "3:5;7:0" gives {3=5, 7=0}, or {3=5} with excludeZero. Parts without
	 * exactly one colon, or with a non-numeric count, are dropped, and a repeated key keeps the
	 * last count.
	 */
	public static Map<String, Integer> parseData(ToolKolStatisticsFilter filter, String data)
	{
		Map<String, Integer> res = new HashMap<String, Integer>();
		if (data.contains(";") && data.contains(":"))
		{
			String[] fields = data.split(";");
			if (fields.length > 1)
			{
				for (String field : fields)
				{
					String[] item = field.split(":");
					if (item.length == 2)
					{
						try
						{
							Integer count = Integer.parseInt(item[1]);
							if (count != null)
							{
								if (filter.isExcludeZero())
								{
									if (count.intValue() > 0)
										res.put(item[0], count);
								}
								else
									res.put(item[0], count);
							}
								
						}
						catch(NumberFormatException e)
						{}
					}
				}
			}
		}
		return res;		
	}
	
}
