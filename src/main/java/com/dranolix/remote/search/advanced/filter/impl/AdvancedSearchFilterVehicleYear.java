/*
 * Filters advanced search by a single vehicle year held as an int. The year is added to the common
 * filter JSON under "year". Equality and hashing rely on the year alone. For example, two filters
 * for 2015 are equal and both hash to 2015.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterVehicleYear extends AdvancedSearchFilterBase implements AdvancedSearchFilter {
	
	final int year;

	
	public AdvancedSearchFilterVehicleYear(int year) {
		this.year = year;
	}
		
	

	@Override
	public JSONObject getFilterConditionJson() {
		JSONObject jsonAdvSearchFilter = getFilterConditionCommonJson();
		try {
			// No range check is made, so zero or negative years are sent as they are.
			jsonAdvSearchFilter.put(getYearJSONKey(), this.year);  
		} catch (JSONException e) {
			// The result is null on failure, not a JSON object missing the year.
			e.printStackTrace();
			return null;
		}
		return jsonAdvSearchFilter;
	}


	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		if((obj == null) || ((obj != null) && (getClass() != obj.getClass()))){
			return false;
		}
		AdvancedSearchFilterVehicleYear objYear = (AdvancedSearchFilterVehicleYear)obj;
		// Only the year is compared, because filterId is fixed per class.
		if(this.year != objYear.year) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return year;
	}




	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterVehicleYear{");
		sb.append("year=").append(this.year);
		sb.append(", filterId='").append(getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}



	private String getYearJSONKey() {
		return "year";
	}




	@Override
	public String getFilterId() {
		return "VehicleYear";
	}
	
	
	
}
