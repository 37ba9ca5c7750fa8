/*
 * Selection criteria for reading counters: a specific field, a family, a type, and whether zero
 * values are dropped. Any criterion may be null, and hasComposedData resolves them in a fixed
 * order.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolKolStatisticsFilter {
	private ToolKolStatisticsField field = null;
	private ToolKolStatisticsFamily family = null;
	private ToolKolStatisticsType type = null;
	private boolean excludeZero = false;
	
	public ToolKolStatisticsFilter(ToolKolStatisticsField field, ToolKolStatisticsFamily family, ToolKolStatisticsType type, boolean excludeZero)
	{
		this.field = field;
		this.family = family;
		this.type = type;
		this.excludeZero = excludeZero;
	}

	/**
	 * Copies family and type from the field, so field must not be null here.
	 */
	public ToolKolStatisticsFilter(ToolKolStatisticsField field, boolean excludeZero)
	{
		this(field, field.getFamily(), field.getType(), excludeZero);
	}

	public ToolKolStatisticsField getField()
	{
		return field;
	}

	public void setField(ToolKolStatisticsField field)
	{
		this.field = field;
	}

	public ToolKolStatisticsFamily getFamily()
	{
		return family;
	}

	public void setFamily(ToolKolStatisticsFamily family)
	{
		this.family = family;
	}

	public ToolKolStatisticsType getType()
	{
		return type;
	}

	public void setType(ToolKolStatisticsType type)
	{
		this.type = type;
	}

	public boolean isExcludeZero()
	{
		return excludeZero;
	}

	public void setExcludeZero(boolean excludeZero)
	{
		this.excludeZero = excludeZero;
	}
	
	/**
	 * Checks the field first, then the type, then the family. A field whose flag disagrees with
	 * the filter's type still wins, and a filter with all three null reports false.
	 */
	protected boolean hasComposedData()
	{
		if (getField() != null)
			return getField().isComposedData();
		else if (getType() != null)
			return getType().isComposedData();
		else if (getFamily() != null)
			return getFamily().isComposedData();
		else
			return false;
	}
}
