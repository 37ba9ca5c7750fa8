/*
 * Room DAO for the brand cache, whose rows are grouped by vehicle type. update() swaps out only
 * one vehicle type's rows and leaves the other types cached. findByVehicleTypeId() reads one
 * group.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dranolix.mobile.app.data.datacache.bean.BrandCacheBean;

import java.util.List;

@Dao
public abstract class BrandCacheDao {

    /**
     * Returns the row key for each bean, in list order. A bean whose id matches an existing row
     * replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insert(List<BrandCacheBean> brandsList);


    /**
     * For example, with rows for types 1 and 2 cached, update(list, 1) removes the type-1 rows and
     * then inserts the list, while the type-2 rows stay. Both steps share one transaction, so a
     * failed insert restores the removed rows.
     */
    @Transaction
    public void update(List<BrandCacheBean> brandsList,int vehicleTypeid) {
        delete(vehicleTypeid);
        insert(brandsList);
    }

    /**
     * Clears every vehicle type at once, unlike the overload below.
     */
    @Query("DELETE FROM BrandCacheBean")
    public abstract void delete();


    @Query("DELETE FROM BrandCacheBean WHERE vehicleTypeId = (:vehicleTypeid)")
    public abstract void delete(int vehicleTypeid);


    @Query("SELECT * FROM BrandCacheBean WHERE vehicleTypeId = (:vehicleTypeid)")
    public abstract List<BrandCacheBean> findByVehicleTypeId(int vehicleTypeid);

}
