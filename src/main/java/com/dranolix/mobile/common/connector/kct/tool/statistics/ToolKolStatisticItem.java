/*
 * Holds one KOL statistic both as its raw string and, when that string is a plain integer, as an
 * Integer. The string constructor parses it through adaptValue, while the int constructor and
 * setIntegerValue set both forms together. getData passes the raw string to
 * ToolKolStatisticsParser to split composed values.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.Map;

public class ToolKolStatisticItem {

	public ToolKolStatisticItem(ToolKolStatisticsField field, String value) {
		this.field = field;
		this.value = value; 
		this.integerValue = adaptValue(value);
	}
	public ToolKolStatisticItem(ToolKolStatisticsField field, int value) {
		this.field = field;
		this.value = value + "";
		this.integerValue = value;
	}
	
	
	private final ToolKolStatisticsField field;
	private String value;
	private Integer integerValue;

	public ToolKolStatisticsField getField() {
		return field;
	}
	
	/**
	 * null, an empty string, "-" and anything Integer.parseInt rejects, such as "12a", all give
	 * null, so isIntegerValue then reports false.
	 */
	private Integer adaptValue(String value) {
		if (value != null && !value.isEmpty()) {
			if (value.equals("-"))
				return null;
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	public String getValue() {
		return value;
	}
	
	public Integer getIntegerValue() {
		return this.integerValue;
	}
	
	protected void setIntegerValue(int integerValue) {
		this.integerValue = integerValue;
		this.value = integerValue + "";
	}

	public boolean isIntegerValue() {
		return this.integerValue != null;		
	}

	public Map<String, Integer> getData(ToolKolStatisticsFilter filter) {
		return ToolKolStatisticsParser.parseData(filter, value);
	}
	
}
