/*
 * Declares Room access for cached regions: a replace-on-conflict batch insert, a table clear, a
 * read of every row, and an update that swaps the whole table for a new list.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dranolix.mobile.app.data.datacache.bean.RegionCacheBean;

import java.util.List;

@Dao
public abstract class RegionCacheDao {

    //if exist then replace
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insert(List<RegionCacheBean> regionCacheBeans);

    @Transaction
    public void update(List<RegionCacheBean> regionCacheBeans){
        // Clearing first means regions missing from the new list are dropped.
        delete();
        insert(regionCacheBeans);
    }

    @Query(value = "DELETE FROM RegionCacheBean")
    public abstract void delete();

    @Transaction
    @Query(value = "SELECT * FROM RegionCacheBean")
    public abstract List<RegionCacheBean> findAll();
}
