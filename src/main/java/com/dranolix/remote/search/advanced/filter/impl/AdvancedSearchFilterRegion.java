/*
 * Carries a region id as one advanced-search filter condition. The region can come from a raw int
 * or from a RegionSDO. getFilterConditionJson starts from the shared JSON that
 * getFilterConditionCommonJson supplies and adds the id under "regionId". Equality and hashing use
 * only the id, so two filters for one region count as duplicates.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterRegion extends AdvancedSearchFilterBase implements AdvancedSearchFilter {
	
	final int regionId;
	
	public AdvancedSearchFilterRegion(int regionId) {
		this.regionId = regionId;
	}
	
	
	
	public AdvancedSearchFilterRegion(RegionSDO region) {
		// getRegionId() is unboxed with intValue(), so a null region or a null id throws
		// NullPointerException here.
		this(region.getRegionId().intValue());
	}



	
	public int getRegionId() {
		return this.regionId;
	}



	@Override
	public JSONObject getFilterConditionJson() {
		JSONObject jsonAdvSearchFilter = getFilterConditionCommonJson();
		// If the put fails, the error is printed and null is returned, so callers must handle a
		// null result.
		try {
			jsonAdvSearchFilter.put(getRegionIdJSONKey(), this.regionId);  
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return jsonAdvSearchFilter;
	}



	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		// This compares exact runtime classes, so a subclass instance is never equal to this
		// filter.
		if((obj == null) || ((obj != null) && (getClass() != obj.getClass()))){
			return false;
		}
		AdvancedSearchFilterRegion objRegion = (AdvancedSearchFilterRegion)obj;
		if(this.regionId != objRegion.regionId) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// The id itself serves as the hash, which keeps equal filters in the same bucket.
		return regionId;
	}



	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterRegion{");
		sb.append("regionId=").append(this.regionId);
		sb.append(", filterId='").append(getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}



	private String getRegionIdJSONKey() {
		return "regionId";
	}



	@Override
	public String getFilterId() {
		return "Region";
	}
	
	
	

}
