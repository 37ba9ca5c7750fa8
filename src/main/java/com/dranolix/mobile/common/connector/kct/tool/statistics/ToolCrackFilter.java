/*
 * Pairs a crack statistics field with a flag read by ToolCrackStatistics.getStatistic. When
 * excludeZero is true, items for the field whose value is zero or below are skipped. The field can
 * be replaced later, but the flag is fixed.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolCrackFilter {

	private ToolCrackStatisticsField field;
	private final boolean excludeZero;
	
	public ToolCrackFilter(ToolCrackStatisticsField field, boolean excludeZero) {
		this.field = field;
		this.excludeZero = excludeZero;
	}

	public ToolCrackStatisticsField getField() {
		return field;
	}
	
	public void setField(ToolCrackStatisticsField field) {
		this.field = field;
	}

	public boolean isExcludeZero() {
		return excludeZero;
	}

}
