/*
 * Filters advanced search by one vehicle model id, given directly or through a ModelSDO. The id is
 * written into the common filter JSON under "vehicleModelId". The same id drives equals, hashCode
 * and toString. The filter is immutable once built.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterVehicleModel  extends AdvancedSearchFilterBase implements AdvancedSearchFilter {
	
	final int vehicleModelId;

	
	public AdvancedSearchFilterVehicleModel(int vehicleModelId) {
		this.vehicleModelId = vehicleModelId;
	}

	
	
	
	public AdvancedSearchFilterVehicleModel(ModelSDO model) {
		// Only the model id is copied out of the ModelSDO.
		this(model.getModelId());
	}




	@Override
	public JSONObject getFilterConditionJson() {
		// A JSONException drops the whole condition: the method prints the trace and returns null.
		JSONObject jsonAdvSearchFilter = getFilterConditionCommonJson();
		try {
			jsonAdvSearchFilter.put(getVehicleIdJSONKey(), this.vehicleModelId);  
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return jsonAdvSearchFilter;
	}
	


	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		// Exact-class matching keeps equals symmetric between different filter types that share
		// the base class.
		if((obj == null) || ((obj != null) && (getClass() != obj.getClass()))){
			return false;
		}
		AdvancedSearchFilterVehicleModel objVehicle = (AdvancedSearchFilterVehicleModel)obj;
		if(this.vehicleModelId != objVehicle.vehicleModelId) return false;
		return true;
		
	}

	@Override
	public int hashCode() {
		return vehicleModelId;
	}




	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterVehicleModel{");
		sb.append("vehicleModelId=").append(this.vehicleModelId);
		sb.append(", filterId='").append(getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}



	/**
	 * The JSON key differs from this getter's name. The key sent is "vehicleModelId".
	 */
	private String getVehicleIdJSONKey() {
		return "vehicleModelId";
	}




	@Override
	public String getFilterId() {
		return "VehicleModel";
	}
	
	

}
