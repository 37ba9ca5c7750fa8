package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

/**
 * Factory Method che ritorna una series year search, impostando il vehicle filter
 */
public class SeriesYearSearchFactory {

    /**
     * The search shares the caller's filter object, and loadModel sends it as is to the
     * series/year query.
     */
    public static SeriesYearSearch create(VehicleFilter filter) {
        SeriesYearSearch search = new SeriesYearSearch();
        search.setInputData(filter);
        return search;

    }

}
