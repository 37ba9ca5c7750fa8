/*
 * Room DAO for the alias-type cache table. update() replaces the whole table's contents by
 * clearing it and then inserting the given list in one transaction, and findAll() reads every row
 * back.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dranolix.mobile.app.data.datacache.bean.AliasTypeCacheBean;

import java.util.List;

@Dao
public abstract class AliasTypeCacheDao {

    /**
     * Returns the row key for each bean, in list order. A bean whose id matches an existing row
     * overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insert(List<AliasTypeCacheBean> aliasTypeCacheBeans);


    /**
     * The delete must run before the insert. Because both run in one transaction, a failed insert
     * rolls back the delete and the old rows survive.
     */
    @Transaction
    public void update(List<AliasTypeCacheBean> aliasTypeCacheBeans) {
        delete();
        insert(aliasTypeCacheBeans);
    }

    @Query("DELETE FROM AliasTypeCacheBean")
    public abstract void delete();

    @Query("SELECT * FROM AliasTypeCacheBean")
    public abstract List<AliasTypeCacheBean> findAll();

}
