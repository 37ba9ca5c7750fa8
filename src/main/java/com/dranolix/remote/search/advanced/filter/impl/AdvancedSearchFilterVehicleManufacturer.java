/*
 * Filters advanced search by a vehicle manufacturer id, taken either directly or from a BrandSDO.
 * The JSON condition is the base class's common object plus "vehicleManufacturerId". Two instances
 * are equal when they hold the same id, and the id also serves as the hash. A failed JSON put
 * yields null rather than a partial object.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterVehicleManufacturer  extends AdvancedSearchFilterBase implements AdvancedSearchFilter {
	
	final int vehicleManufacturerId;
	
	public AdvancedSearchFilterVehicleManufacturer(int vehicleManufacturerId) {
		this.vehicleManufacturerId = vehicleManufacturerId;
	}

	
	
	
	public AdvancedSearchFilterVehicleManufacturer(BrandSDO brand) {
		// Delegates to the int constructor, so the brand's id is the only thing stored and the
		// BrandSDO itself is not kept.
		this(brand.getBrandId());
	}



	@Override
	public JSONObject getFilterConditionJson() {
		// The common JSON comes first, so the manufacturer key is layered on top of whatever
		// shared keys the base provides.
		JSONObject jsonAdvSearchFilter = getFilterConditionCommonJson();
		try {
			jsonAdvSearchFilter.put(getVehicleManufacturerIdJSONKey(), this.vehicleManufacturerId);  
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return jsonAdvSearchFilter;
	}



		

	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		// The getClass check means only this exact class can compare equal, never a subclass.
		if((obj == null) || ((obj != null) && (getClass() != obj.getClass()))){
			return false;
		}
		AdvancedSearchFilterVehicleManufacturer objVehMan = (AdvancedSearchFilterVehicleManufacturer)obj;
		if(this.vehicleManufacturerId != objVehMan.vehicleManufacturerId) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is the raw id, consistent with equals comparing only that id.
		return vehicleManufacturerId;
	}




	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterVehicleManufacturer{");
		sb.append("vehicleManufacturerId=").append(this.vehicleManufacturerId);
		sb.append(", filterId='").append(getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}



	private String getVehicleManufacturerIdJSONKey() {
		return "vehicleManufacturerId";
	}



	@Override
	public String getFilterId() {
		return "VehicleManufacturer";
	}
	
	
	

}
