package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached licence entry: objKey names the kind of licensed object and objId its id; obj holds
 * the cached value as (possibly encrypted) JSON.
 */
@Entity
public class LicenceCacheBean {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int objId;
    private String objKey;
    private String obj;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getObjKey() {
        return objKey;
    }

    public void setObjKey(String objKey) {
        this.objKey = objKey;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
