/*
 * Supplies the bike filter and the typed selected row for a preferred brand search menu built on
 * PreferredBrandSearch.
 */
package com.dranolix.mobile.app.data.search.vehicle.bike;

import com.dranolix.mobile.app.data.search.vehicle.PreferredBrandSearch;
import com.dranolix.remote.search.vehicle.bike.filter.BikeFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

/**
 * Preferred brand search menu which filter by bike vehicle type
 * 
 */
public class BikePreferredBrandSearch extends PreferredBrandSearch {

	@Override
	protected VehicleFilter createFilterSpecific() {
		return new BikeFilter();
	}

	/**
	 * Reads the adapter item at the position getSelectedrowId returns, typed as BrandSDO, the same
	 * lookup the plain brand search uses.
	 */
	@Override
	public BrandSDO getSelectedRow() {
		return getArrayAdapter().getItem(getSelectedrowId());
	}
}
