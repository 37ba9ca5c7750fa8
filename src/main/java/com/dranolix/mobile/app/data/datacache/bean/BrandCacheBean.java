/*
 * Room entity holding one brand per row; a row id is assigned on insert, while brandId and
 * vehicleTypeId identify what the cached JSON in obj belongs to.
 */
package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached brand, kept per vehicle type; obj holds the brand as (possibly encrypted) JSON.
 */
@Entity
public class BrandCacheBean {

    /**
     * Room assigns this on insert when it is 0, so new rows leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The brand's own id, separate from the row id.
     */
    private int brandId;
    private int vehicleTypeId;
    private String obj;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
