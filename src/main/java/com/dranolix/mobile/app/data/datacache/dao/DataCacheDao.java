/*
 * Room DAO for a general data cache looked up by a string paramKey. It offers single and batch
 * insert and update, deletion by key or of all rows, and existence checks. Insert and update both
 * use REPLACE, so a conflicting row is overwritten instead of raising an error.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dranolix.mobile.app.data.datacache.bean.DataCacheBean;

import java.util.List;

@Dao
public abstract class DataCacheDao {

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long insert(DataCacheBean appDataBean);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<DataCacheBean> appDataBean);

    /**
     * Runs the batch insert inside a transaction, so the whole list is written or none of it.
     */
    @Transaction
    public void insertTransaction(List<DataCacheBean> appDataBean) {
        insert(appDataBean);
    }

    /**
     * Rows are matched by the entity's primary key. A bean with no matching row changes nothing
     * and is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DataCacheBean appDataBean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(List<DataCacheBean> appDataBean);


    /**
     * Applies the batch update inside one transaction.
     */
    @Transaction
    public void updateTransaction(List<DataCacheBean> appDataBean) {
        update(appDataBean);
    }

    /**
     * Removes every row with this key, however many there are. A key that is absent removes
     * nothing.
     */
    @Query("DELETE FROM DataCacheBean WHERE paramKey = :paramKey")
    public abstract void delete(String paramKey);

    @Query("DELETE FROM DataCacheBean")
    public abstract void delete();


    /**
     * Returns null when no row has the key. If several rows do, only the first row the query
     * yields is returned.
     */
    @Query("SELECT * FROM DataCacheBean WHERE paramKey = :paramKey")
    public abstract DataCacheBean find(String paramKey);

    /**
     * COUNT(id) > 0 yields 1 or 0, which is read as true or false.
     */
    @Query("SELECT COUNT(id) > 0 FROM DataCacheBean WHERE paramKey = :paramKey")
    public abstract boolean existParamKey(String paramKey);

    /**
     * True only when at least one row matches both the key and the uniqueCode.
     */
    @Query("SELECT COUNT(id) > 0 FROM DataCacheBean WHERE paramKey = :paramKey AND uniqueCode = :uniqueCode")
    public abstract boolean existParamKey(String paramKey, String uniqueCode);

    @Query("SELECT * FROM DataCacheBean")
    public abstract List<DataCacheBean> findAll();

}
