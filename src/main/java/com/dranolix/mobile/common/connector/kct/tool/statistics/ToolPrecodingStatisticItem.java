package com.dranolix.mobile.common.connector.kct.tool.statistics;

/**
 * One precoding counter of a statistics entry: its field, the month it was read for and its value.
 */
public class ToolPrecodingStatisticItem {

	private final ToolPrecodingStatisticsField field;
	private final String month;
	private Integer value;

	public ToolPrecodingStatisticItem(ToolPrecodingStatisticsField field, String month, Integer value) {
		this.field = field;
		this.month = month;
		this.value = value;
	}

	public ToolPrecodingStatisticsField getField() {
		return field;
	}

	public String getMonth() {
		return month;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

}
