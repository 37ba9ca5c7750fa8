/*
 * Room DAO for the cylinder cache table. update() empties the table and inserts the given list in
 * a single transaction, and findAll() returns every cached row.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dranolix.mobile.app.data.datacache.bean.CylinderCacheBean;

import java.util.List;

@Dao
public abstract class CylinderCacheDao {

    /**
     * Returns the key of each inserted row, in list order. An existing row with the same id is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insert(List<CylinderCacheBean> cylinderCacheBeans);


    /**
     * The table is cleared before the insert. Because both run in one transaction, a failing
     * insert leaves the previous rows in place.
     */
    @Transaction
    public void update(List<CylinderCacheBean> cylinderCacheBeans) {
        delete();
        insert(cylinderCacheBeans);
    }

    @Query("DELETE FROM CylinderCacheBean")
    public abstract void delete();

    @Query("SELECT * FROM CylinderCacheBean")
    public abstract List<CylinderCacheBean> findAll();

}
