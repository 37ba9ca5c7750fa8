/*
 * Declares the Room queries for LicenceCacheBean rows grouped by objKey: lookups by one key, by
 * several keys or for all rows, a replacing insert, and deletes.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dranolix.mobile.app.data.datacache.bean.LicenceCacheBean;

import java.util.List;

@Dao
public abstract class LicenceCacheDao {

  @Query("SELECT * FROM LicenceCacheBean WHERE objKey = (:key)")
  public abstract List<LicenceCacheBean> findByObjKey(String key);

  /**
   * The list expands to one placeholder per key; an empty list matches no rows.
   */
  @Query("SELECT * FROM LicenceCacheBean WHERE objKey IN (:keys)")
  public abstract List<LicenceCacheBean> findByObjKeys(List<String> keys);

  @Query("SELECT * FROM LicenceCacheBean")
  public abstract List<LicenceCacheBean> findAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract Long[] insert(List<LicenceCacheBean> licenceCacheBeanList);

  /**
   * Deletes the key's rows and inserts the list in one transaction. The beans keep whatever objKey
   * they carry, since nothing here sets it to key.
   */
  @Transaction
  public void updateByObjKey(String key, List<LicenceCacheBean> licenceCacheBeanList) {
    delete(key);
    insert(licenceCacheBeanList);
  }

  @Query("DELETE FROM LicenceCacheBean WHERE objKey = (:key)")
  public abstract void delete(String key);

  @Query("DELETE FROM LicenceCacheBean")
  public abstract void delete();
}
