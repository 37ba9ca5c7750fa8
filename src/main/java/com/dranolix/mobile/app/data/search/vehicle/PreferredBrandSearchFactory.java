package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.mobile.app.data.search.vehicle.bike.BikePreferredBrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.car.CarPreferredBrandSearch;

/**
 * Factory Method che ritorna una preferred brand search per tipo di macchina
 */
public class PreferredBrandSearchFactory {

    /**
     * Code 1 gives the car preferred search and 2 the bike one. Any other code returns null, which
     * callers must handle.
     */
    public static PreferredBrandSearch create(int machineCode) {
        if (machineCode == 1) {
            return new CarPreferredBrandSearch();
        } else if (machineCode == 2) {
            return new BikePreferredBrandSearch();
        }
        return null;
    }

}
