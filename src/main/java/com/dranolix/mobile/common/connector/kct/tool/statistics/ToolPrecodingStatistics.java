/*
 * Holds the precoding counters for one period, identified by year, month and day strings.
 * addStatistic merges values per field, so repeated calls accumulate into one item. getStatistic
 * and getValue look items up through a filter. New items take the current month, so setMonth must
 * run before the first addStatistic.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.ArrayList;
import java.util.List;

public class ToolPrecodingStatistics {
	private String month;
	private String year;
	private String day;
	private List<ToolPrecodingStatisticItem> statistics = new ArrayList<ToolPrecodingStatisticItem>();

	public String getMonth()
	{
		return month;
	}

	public String getYear()
	{
		return year;
	}

	public void setYear(String year) 
	{
		this.year = year;
	}

	public String getDay() 
	{
		return day;
	}
	
	public void setDay(String day) 
	{
		this.day = day;
	}

	protected void setMonth(String month) 
	{
		this.month = month;
	}

	public List<ToolPrecodingStatisticItem> getStatistics()
	{
		return statistics;
	}
	
	/**
	 * A null value counts as 0. The lookup passes excludeZero false so that an existing zero item
	 * is still merged: adding 3, then null, then 2 leaves one item worth 5.
	 */
	protected void addStatistic(ToolPrecodingStatisticsField field, Integer value)
	{
		if (value == null)
			value = 0;
		ToolPrecodingStatisticItem item = getStatistic(new ToolPrecodingStatisticsFilter(field, false));
		if (item != null)
		{
			Integer currentValue = item.getValue();
			item.setValue(value + currentValue);
		}
		else
		{
			item = new ToolPrecodingStatisticItem(field, month, value);
			getStatistics().add(item);
		}
	}

	public Integer getValue(ToolPrecodingStatisticsFilter filter)
	{
		ToolPrecodingStatisticItem item = getStatistic(filter);
		return item != null ? item.getValue() : null;
	}

	/**
	 * Returns the first item for the filter's field, skipping it when excludeZero is set and its
	 * value is not positive. A null filter or null field gives null, and getValue then returns
	 * null rather than 0.
	 */
	public ToolPrecodingStatisticItem getStatistic(ToolPrecodingStatisticsFilter filter)
	{
		if (filter != null && filter.getField() != null && getStatistics() != null && getStatistics().size() > 0)
		{
			for (ToolPrecodingStatisticItem item : getStatistics())
			{
				if (item.getField() == filter.getField())
				{
					if (!filter.isExcludeZero() || item.getValue() > 0)
						return item;
				}
			}
		}
		return null;		
	}
}
