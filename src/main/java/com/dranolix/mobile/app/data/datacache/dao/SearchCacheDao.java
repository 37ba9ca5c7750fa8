/*
 * Declares Room access for cached searches keyed by a searchMethod string. It offers an insert,
 * deletes by bean, by method or of every row, and reads. Two transactional updates each replace a
 * method's row.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;

import java.util.List;

@Dao
public abstract class SearchCacheDao {

    //if exist then replace
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long insert(SearchCacheBean searchBeanCacheBean);

    @Delete
    public abstract void delete(SearchCacheBean searchCacheBean);

    @Transaction
    public void update(SearchCacheBean searchCacheBean){
        // Removing by method first leaves a single row for this method after the insert.
        delete(searchCacheBean.getSearchMethod());
        insert(searchCacheBean);
    }

    @Transaction
    public void update(String oldSearchMethod, SearchCacheBean searchCacheBean){
        // Deletes under the old method name, so a bean whose method changed replaces its earlier
        // row.
        delete(oldSearchMethod);
        insert(searchCacheBean);
    }

    @Query(value = "DELETE FROM SearchCacheBean WHERE searchMethod = (?)")
    public abstract void delete(String method);

    @Query(value = "DELETE FROM SearchCacheBean")
    public abstract void delete();

    @Transaction
    @Query(value = "SELECT * FROM SearchCacheBean")
    public abstract List<SearchCacheBean> findAll();

    @Transaction
    @Query(value = "SELECT * FROM SearchCacheBean where searchMethod = (?) LIMIT 1")
    public abstract SearchCacheBean findBySearchMethod(String method);

}
