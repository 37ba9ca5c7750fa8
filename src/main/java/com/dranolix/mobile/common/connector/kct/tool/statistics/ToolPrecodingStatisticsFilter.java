/*
 * Selects one precoding field and whether zero values count as absent. The field can change later,
 * but the zero rule is fixed at construction.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolPrecodingStatisticsFilter {
	private ToolPrecodingStatisticsField field;
	private final boolean excludeZero;

	public ToolPrecodingStatisticsFilter(ToolPrecodingStatisticsField field, boolean excludeZero) 
	{
		this.field = field;
		this.excludeZero = excludeZero;
	}

	public ToolPrecodingStatisticsField getField() {
		return field;
	}

	public void setField(ToolPrecodingStatisticsField field)
	{
		this.field = field;
	}

	public boolean isExcludeZero() 
	{
		return excludeZero;
	}


}
