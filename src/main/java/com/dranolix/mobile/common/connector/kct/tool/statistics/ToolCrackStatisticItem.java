package com.dranolix.mobile.common.connector.kct.tool.statistics;

/**
 * One crack counter of a statistics entry: its field, the month it was read for and its value.
 */
public class ToolCrackStatisticItem {

	private final ToolCrackStatisticsField field;
	private final String month;
	private Integer value;

	public ToolCrackStatisticItem(ToolCrackStatisticsField field, String month, Integer value) {
		this.field = field;
		this.month = month;
		this.value = value;
	}

	public ToolCrackStatisticsField getField() {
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
