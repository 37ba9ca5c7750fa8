package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.mobile.app.data.search.vehicle.bike.BikeBrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.car.CarBrandSearch;

/**
 * Factory Method che ritorna una brand search per tipo di macchina
 */
public class BrandSearchFactory {

    /**
     * Code 1 gives the car search and 2 the bike search. Any other code returns null, so callers
     * must check the result.
     */
    public static BrandSearch create(int machineCode) {
        if (machineCode == 1) {
            return new CarBrandSearch();
        } else if (machineCode == 2) {
            return new BikeBrandSearch();
        }
        return null;
    }

}
