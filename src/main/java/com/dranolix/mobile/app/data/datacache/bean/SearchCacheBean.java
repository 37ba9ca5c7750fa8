package com.dranolix.mobile.app.data.datacache.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SearchCacheBean {

    /**
     * Both search strings may be null because they are object references with no non-null
     * constraint.
     */
    private String searchMethod;
    private String searchFilter;


    /**
     * A new bean keeps 0 here so that SQLite assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;


    public String getSearchMethod() {
        return searchMethod;
    }

    public void setSearchMethod(String searchMethod) {
        this.searchMethod = searchMethod;
    }

    public String getSearchFilter() {
        return searchFilter;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
