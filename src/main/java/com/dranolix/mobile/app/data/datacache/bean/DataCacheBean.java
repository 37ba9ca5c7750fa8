package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One key and value of the cache's own bookkeeping, e.g. the user or machine the cache was made
 * for.
 */
@Entity
public class DataCacheBean {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String paramKey;
    private String paramValue;

    public DataCacheBean() {
    }

    @Ignore
    public DataCacheBean(String paramKey, String paramValue) {
        this.paramKey = paramKey;
        this.paramValue = paramValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
