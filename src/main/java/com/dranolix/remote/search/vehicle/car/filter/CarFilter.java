/*
 * A VehicleFilter whose type is set to CAR (1) by the constructor; clone returns a CarFilter.
 */
package com.dranolix.remote.search.vehicle.car.filter;

import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.io.Serializable;

public class CarFilter extends VehicleFilter implements Serializable {

    public CarFilter() {
        setVehicleTypeId(VehicleFilter.CAR);
    }

    @Override
    public CarFilter clone() throws CloneNotSupportedException {
        return (CarFilter) super.clone();
    }


}
