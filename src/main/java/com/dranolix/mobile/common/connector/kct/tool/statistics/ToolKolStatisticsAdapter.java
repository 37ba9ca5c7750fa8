/*
 * Builds a JSON object holding a MAC, a timestamp, optional version strings and a fixed-length
 * "kol_stats" array of integer counters. The array has one slot for each ToolKolStatisticsField,
 * and each item is placed at its field's getPos.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolKolStatisticsAdapter {
	
	private static final String KOL_STATS = "kol_stats";
	private static final String DB_VERSION = "db_version";
	private static final String MAC_ADDRESS = "mac";
	private static final String TIMESTAMP = "ts";
	private static final String SW_VERSION = "sw_version";
	private static final String CNC_VERSION = "cnc_versions";
	
	private static int[] adapt(List<ToolKolStatisticItem> statistics) {
		// Fields with no item stay 0, and items with no integer value are skipped. If two items
		// share a position, the later one overwrites the earlier.
		int[] array = new int[ToolKolStatisticsField.numberOfFields()];
        Arrays.fill( array, 0 );
        if (statistics != null && statistics.size() > 0) {        	
        	for (ToolKolStatisticItem item : statistics) {
        		if (item.getField() != null && item.getIntegerValue() != null) {
        			int pos = item.getField().getPos();
        			array[pos] = item.getIntegerValue();
        		}
        	}
        }
		return array;
	}
	
	@SneakyThrows
	public static JSONObject adapt(String macAddress, long timestamp, String sw_version,
								   String db_version, String cnc_version, List<ToolKolStatisticItem> statistics) {
		// A null MAC always gives null. An empty MAC gives null only when all three versions are
		// null too, so an empty MAC with any version still builds an object.
		if (macAddress == null)
            return null;
        if (macAddress.isEmpty() && sw_version == null && db_version == null && cnc_version == null)
            return null;
        int[] statisticsArray = adapt(statistics);
		
		JSONArray jsonArray = new JSONArray();
		for (int i=0; i<statisticsArray.length; i++) {
			jsonArray.put(statisticsArray[i]);
		}
		JSONObject jObj = new JSONObject();
		jObj.put(MAC_ADDRESS, macAddress);
		jObj.put(TIMESTAMP, timestamp);
		// An empty version string is left out just like a null one.
		if (sw_version != null && !sw_version.isEmpty())
			jObj.put(SW_VERSION, sw_version);
		if (db_version != null && !db_version.isEmpty())
			jObj.put(DB_VERSION, db_version);
		if (cnc_version != null && !cnc_version.isEmpty())
			jObj.put(CNC_VERSION, cnc_version);
		jObj.put(KOL_STATS, jsonArray);
		return jObj;		
	}
	
}
