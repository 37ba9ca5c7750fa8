/*
 * Supplies the bike filter and the typed selected row for a brand search menu built on
 * BrandSearch.
 */
package com.dranolix.mobile.app.data.search.vehicle.bike;

import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.remote.search.vehicle.bike.filter.BikeFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

/**
 * Brand search menu which filter by bike vehicle type
 * 
 */
public class BikeBrandSearch extends BrandSearch {

	@Override
	protected VehicleFilter createFilterSpecific() {
		return new BikeFilter();
	}

	/**
	 * Reads the adapter item at the position getSelectedrowId returns, typed as BrandSDO.
	 */
	@Override
	public BrandSDO getSelectedRow() {
		return getArrayAdapter().getItem(getSelectedrowId());
	}
}
