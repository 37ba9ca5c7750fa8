/*
 * Declares the Room queries for the KeyBlankCacheBean table, including a replace-all update.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dranolix.mobile.app.data.datacache.bean.KeyBlankCacheBean;

import java.util.List;

@Dao
public abstract class KeyBlanksCacheDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract Long[] insert(List<KeyBlankCacheBean> keyBlankCacheBeanList);

  @Update
  public abstract void update(KeyBlankCacheBean keyBlankCacheBean);

  /**
   * Deletes every row, then inserts the list, in one transaction. The table ends up holding
   * exactly the given beans, or nothing for an empty list, and a failure keeps the old rows.
   */
  @Transaction
  public void update(List<KeyBlankCacheBean> keyBlankCacheBeanList) {
    delete();
    insert(keyBlankCacheBeanList);
  }

  @Query("DELETE FROM KeyBlankCacheBean")
  public abstract void delete();

  @Query("SELECT * FROM KeyBlankCacheBean")
  public abstract List<KeyBlankCacheBean> findAll();

  /**
   * keyBlankId matches the keyblankId column because SQLite column names ignore case.
   */
  @Query("SELECT * FROM KeyBlankCacheBean where keyBlankId = (:keyBlankIdToFind)")
  public abstract KeyBlankCacheBean findByKeyBlankId(int keyBlankIdToFind);


}
