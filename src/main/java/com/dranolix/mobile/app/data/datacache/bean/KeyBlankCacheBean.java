package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class KeyBlankCacheBean {

    /**
     * A new bean keeps 0 here, so Room's insert treats the row as new and SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int keyblankId;
    /**
     * The payload may be null.
     */
    private String obj;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKeyblankId() {
        return keyblankId;
    }

    public void setKeyblankId(int keyblankId) {
        this.keyblankId = keyblankId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
