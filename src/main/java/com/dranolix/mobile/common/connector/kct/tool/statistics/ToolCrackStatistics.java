/*
 * Holds the crack counters for one date entry: year, month and day strings plus one item per
 * field. addStatistic merges repeated fields by adding to the existing item, and getStatistic and
 * getValue find items by field through a ToolCrackFilter. setMonth and addStatistic are protected,
 * so ToolCrackStatisticsParser fills the object.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.ArrayList;
import java.util.List;

public class ToolCrackStatistics {
	
	private String year;
	private String day;
	private String month;
	private List<ToolCrackStatisticItem> statistics = new ArrayList<ToolCrackStatisticItem>();
	
	
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getMonth() {
		return month;
	}
	protected void setMonth(String month) {
		this.month = month;
	}


	public List<ToolCrackStatisticItem> getStatistics() {
		return statistics;
	}
	
	
	/**
	 * A null value counts as 0. Adding OTHER 2 and then OTHER 3 leaves one OTHER item holding 5,
	 * which happens when several unknown keys map to OTHER.
	 */
	protected void addStatistic(ToolCrackStatisticsField field, Integer value) {
		if (value == null)
			value = 0;
		// The lookup passes excludeZero false so that an existing zero-valued item is found and
		// added to, not duplicated.
		ToolCrackStatisticItem item = getStatistic(new ToolCrackFilter(field, false));
		if (item != null) {
			Integer aggregatedValue = item.getValue();
			item.setValue(value + aggregatedValue);
		}
		else {
			// A new item takes the month set at that moment. The parser sets the month when it
			// reaches the "month" key, so counters read before that key get a null month.
			item = new ToolCrackStatisticItem(field, month, value);
			getStatistics().add(item);
		}
	}
	
	public Integer getValue(ToolCrackFilter filter) {
		ToolCrackStatisticItem item = getStatistic(filter);
		if (item != null)
			return item.getValue();
		return null;
	}

	public ToolCrackStatisticItem getStatistic(ToolCrackFilter filter) {
		if (filter != null && filter.getField() != null) {
			if (getStatistics() != null && getStatistics().size() > 0) {
				for (ToolCrackStatisticItem item : getStatistics()) {
					// The first matching item is returned. With excludeZero a non-positive match
					// is skipped, and since addStatistic keeps one item per field the result is
					// then null.
					if (item.getField() == filter.getField()) {
						if (filter.isExcludeZero() && item.getValue() <= 0)
							continue;
						return item;
					}
				}
			}
		}
		return null;
	}

}
