package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AliasTypeCacheBean {

    /**
     * A new bean keeps 0 here, and the insert binds 0 as NULL so that SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int aliasTypeid;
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

    public int getAliasTypeid() {
        return aliasTypeid;
    }

    public void setAliasTypeid(int aliasTypeid) {
        this.aliasTypeid = aliasTypeid;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
