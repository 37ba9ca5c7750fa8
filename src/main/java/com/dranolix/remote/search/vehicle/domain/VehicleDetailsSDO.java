/*
 * Holds a vehicle's id, manufacturer and model names, and its start and end years. The years are
 * kept as Strings and the id as a nullable Integer. The class implements no interfaces and does
 * not override toString, equals or hashCode.
 */
package com.dranolix.remote.search.vehicle.domain;

public class VehicleDetailsSDO {

    /**
     * As an Integer, the id is null until it is set.
     */
    private Integer vehicleId;
    private String manufacturerName;
    private String modelName;
    /**
     * Years are Strings, so comparing them orders text, not numbers.
     */
    private String yearStart;
    private String yearEnd;

    public final Integer getVehicleId() {
        return vehicleId;
    }

    public final void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getManufacturerName() {
        return manufacturerName;
    }

    public final void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public final String getModelName() {
        return modelName;
    }

    public final void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public final String getYearStart() {
        return yearStart;
    }

    public final void setYearStart(String yearStart) {
        this.yearStart = yearStart;
    }

    public final String getYearEnd() {
        return yearEnd;
    }

    public final void setYearEnd(String yearEnd) {
        this.yearEnd = yearEnd;
    }

}
