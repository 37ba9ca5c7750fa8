/*
 * Wraps a StopType as an advanced-search filter condition. When it is serialised, the enum becomes
 * a numeric value under "stopType": TIP becomes 1 and SHOULDER becomes 0. Any other constant
 * becomes null. Equality and hashing follow the enum constant alone.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.mobile.app.data.axis.StopType;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterStopType extends AdvancedSearchFilterBase implements AdvancedSearchFilter {
	
	final StopType stopType;
	
		
	public StopType getStopType() {
		return this.stopType;
	}
	public AdvancedSearchFilterStopType(StopType stopType) {
		this.stopType = stopType;
	}
	
	/**
	 * A switch on a null stopType throws NullPointerException. A constant other than TIP or
	 * SHOULDER yields null rather than a number.
	 */
	private Integer getAlignmentValue(StopType stopType){
		switch (stopType) {
		case TIP:
			return 1;
		case SHOULDER:
			return 0;
		default:
			return null;
		}
	}

	

	@Override
	public JSONObject getFilterConditionJson() {
		JSONObject jsonAdvSearchFilter = getFilterConditionCommonJson();
		try {
			// A null value from getAlignmentValue makes org.json remove the key, so the JSON then
			// holds only the common fields. A JSONException makes the method return null instead.
			jsonAdvSearchFilter.put(getStopTypeIdJSONKey(), getAlignmentValue(stopType));
		} catch (JSONException e) {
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
		AdvancedSearchFilterStopType objType = (AdvancedSearchFilterStopType)obj;
		// Identity comparison is correct for enum constants.
		if(this.stopType != objType.stopType) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null stopType hashes to 0, which matches equals treating two null stop types as equal.
		return stopType != null ? stopType.hashCode() : 0;
	}



	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterStopType{");
		sb.append("stopType=").append(this.stopType);
		sb.append(", filterId='").append(getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}



	private String getStopTypeIdJSONKey() {
		return "stopType";
	}



	@Override
	public String getFilterId() {
		return "StopType";
	}
	
	

}
