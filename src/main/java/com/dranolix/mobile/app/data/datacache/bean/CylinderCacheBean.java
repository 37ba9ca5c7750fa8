package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CylinderCacheBean {

    /**
     * A new bean keeps 0 here, so the insert lets SQLite pick the key instead of overwriting an
     * existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int cylinderId;
    /**
     * The payload may be null, which is stored as SQL NULL.
     */
    private String obj;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCylinderId() {
        return cylinderId;
    }

    public void setCylinderId(int cylinderId) {
        this.cylinderId = cylinderId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
