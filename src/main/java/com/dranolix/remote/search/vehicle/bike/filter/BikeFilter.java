/*
 * A VehicleFilter whose type is set to BIKE (2) by the constructor; clone returns a BikeFilter.
 */
package com.dranolix.remote.search.vehicle.bike.filter;

import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.io.Serializable;

public class BikeFilter extends VehicleFilter implements Serializable {
    public BikeFilter() {
        setVehicleTypeId(VehicleFilter.BIKE);
    }

    @Override
    public BikeFilter clone() throws CloneNotSupportedException {
        return (BikeFilter) super.clone();
    }

}
