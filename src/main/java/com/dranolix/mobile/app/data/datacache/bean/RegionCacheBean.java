/*
 * Room entity holding one region per row; regionId identifies the region and the row id is
 * assigned by Room on insert.
 */
package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached region; obj holds the region as (possibly encrypted) JSON.
 */
@Entity
public class RegionCacheBean {

    /**
     * Left at 0 for new rows, Room then assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int regionId;
    private String obj;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
