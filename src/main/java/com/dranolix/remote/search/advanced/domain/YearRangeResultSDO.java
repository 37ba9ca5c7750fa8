/*
 * Holds a year range with nullable bounds, gives a "min - max" description and checks whether a
 * year lies in it; the current year comes from the default Calendar.
 */
package com.dranolix.remote.search.advanced.domain;

import java.util.Calendar;

public class YearRangeResultSDO {
	
	private Integer minYear;
	private Integer maxYear;
	

	
	
	public Integer getMinYear() {
		return minYear;
	}




	public void setMinYear(Integer minYear) {
		this.minYear = minYear;
	}




	public Integer getMaxYear() {
		return maxYear;
	}




	public void setMaxYear(Integer maxYear) {
		this.maxYear = maxYear;
	}




	public String getDescription()
	{
		return minYear+" - "+maxYear;
	}
	

	public static int getCurrentYear()
	{
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}
	
	public boolean contains(int year)
	{
		// Both bounds are inclusive and are unboxed here, so 2000-2010 contains 2000 and 2010,
		// while a null bound throws NullPointerException.
		return (year>=getMinYear()) && (year<=getMaxYear());
	}




	@Override
	public String toString() {
		return "YearRangeResultSDO [minYear=" + minYear + ", maxYear=" + maxYear + "]";
	}

	

}
