package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

/**
 * Factory Method che ritorna una model search, impostando il vehicle filter
 */
public class ModelSearchFactory {

    /**
     * The search keeps the caller's filter object itself, so later getResultData calls change that
     * same object.
     */
    public static ModelSearch create(VehicleFilter filter) {
        ModelSearch search = new ModelSearch();
        search.setInputData(filter);
        return search;

    }
}
