/*
 * Holds one result row for a vehicle series and its year span. It adds to the LicenceResultBeanSDO
 * state the series, vehicle and manufacturer ids, plus key data stored as plain strings:
 * application id and description, cuts, lock system and key type code. It has no behaviour beyond
 * accessors and toString.
 */
package com.dranolix.remote.search.vehicle.domain;

import com.dranolix.remote.search.security.licence.LicenceResultBeanSDO;

import java.io.Serializable;

public class SeriesYearSDO extends LicenceResultBeanSDO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String seriesDescription;
    /**
     * yearFrom and yearTo are two independent ints: no setter checks that yearFrom is not after
     * yearTo, and unset years stay 0.
     */
    private int yearFrom;
    private int yearTo;
    private int seriesId;
    private int vehicleId;
    private int manufacturerId;
    private String keyApplicationId;
    private String keyApplicationDescription;
    private String cuts;
    private String lockSystem;
    private String keyTypeCode;

    public String getSeriesDescription() {
        return seriesDescription;
    }

    public void setSeriesDescription(String seriesDescription) {
        this.seriesDescription = seriesDescription;
    }

    public int getYearFrom() {
        return yearFrom;
    }

    public void setYearFrom(int yearFrom) {
        this.yearFrom = yearFrom;
    }

    public int getYearTo() {
        return yearTo;
    }

    public void setYearTo(int yearTo) {
        this.yearTo = yearTo;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    /**
     * The six key-related accessors from here on are final, so subclasses can override the series,
     * year and id accessors above but not these.
     */
    public final String getKeyApplicationId() {
        return keyApplicationId;
    }

    public final void setKeyApplicationId(String keyApplicationId) {
        this.keyApplicationId = keyApplicationId;
    }

    public final String getKeyApplicationDescription() {
        return keyApplicationDescription;
    }

    public final void setKeyApplicationDescription(String keyApplicationDescription) {
        this.keyApplicationDescription = keyApplicationDescription;
    }

    public final String getCuts() {
        return cuts;
    }

    public final void setCuts(String cuts) {
        this.cuts = cuts;
    }

    public final String getLockSystem() {
        return lockSystem;
    }

    public final void setLockSystem(String lockSystem) {
        this.lockSystem = lockSystem;
    }

    public final String getKeyTypeCode() {
        return keyTypeCode;
    }

    public final void setKeyTypeCode(String keyTypeCode) {
        this.keyTypeCode = keyTypeCode;
    }

    /**
     * Prints vehicleId first. String fields are wrapped in single quotes, so a null field shows as
     * 'null' and an empty one shows as ''.
     */
    @Override
    public String toString() {
        return "SeriesYearSDO{" +
                "vehicleId=" + vehicleId +
                ", seriesDescription='" + seriesDescription + '\'' +
                ", yearFrom=" + yearFrom +
                ", yearTo=" + yearTo +
                ", seriesId=" + seriesId +
                ", manufacturerId=" + manufacturerId +
                ", keyApplicationId='" + keyApplicationId + '\'' +
                ", keyApplicationDescription='" + keyApplicationDescription + '\'' +
                ", cuts='" + cuts + '\'' +
                ", lockSystem='" + lockSystem + '\'' +
                ", keyTypeCode='" + keyTypeCode + '\'' +
                '}';
    }
}
