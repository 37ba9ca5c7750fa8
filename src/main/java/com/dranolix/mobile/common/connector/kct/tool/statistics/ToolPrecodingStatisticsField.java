package com.dranolix.mobile.common.connector.kct.tool.statistics;

/**
 * Precoding counters; the parser reads only the "total" value, stored under PRECODING.
 */
public enum ToolPrecodingStatisticsField {

	PRECODING ("total", "Precoding");

	private final static String propertyPrefix = "kct_tool_precoding_statistics_";

	ToolPrecodingStatisticsField(String code, String name) {
		this.code = code;
		this.name = name;
	}

	private final String code;
	private final String name;

	public String getCode() {
		return code;
	}

	public String getTranslationProperty() {
		return propertyPrefix + getCode();
	}

	public String getName() {
		return name;
	}

}
