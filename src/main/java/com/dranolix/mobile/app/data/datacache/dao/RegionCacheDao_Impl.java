/*
 * Implements RegionCacheDao over Room for RegionCacheBean rows, each holding an int id, an int
 * regionId and a nullable obj string. Inserts and the table-wide delete each run in their own
 * transaction. update wraps the parent's delete-then-insert in an outer transaction, so the table
 * is not left cleared when the insert throws. findAll maps every row to a new bean and releases
 * the cursor and pooled query in a finally block.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.data.datacache.bean.RegionCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionCacheDao_Impl extends RegionCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RegionCacheBean> __insertionAdapterOfRegionCacheBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RegionCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegionCacheBean = new EntityInsertionAdapter<RegionCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, and OR REPLACE overwrites a row that clashes on a key
        // instead of failing.
        return "INSERT OR REPLACE INTO `RegionCacheBean` (`id`,`regionId`,`obj`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionCacheBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRegionId());
        if (value.getObj() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObj());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RegionCacheBean";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final List<RegionCacheBean> regionCacheBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in list order, one per bean.
      final Long[] _result = __insertionAdapterOfRegionCacheBean.insertAndReturnIdsArrayBox(regionCacheBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<RegionCacheBean> regionCacheBeans) {
    // The nested transactions in delete and insert join this one, so the clear and the refill
    // commit together or not at all.
    __db.beginTransaction();
    try {
      super.update(regionCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after the transaction closes, so it stays
    // reusable even after an error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<RegionCacheBean> findAll() {
    // The explicit column list fixes positions 0 to 2 for the reads below.
    final String _sql = "SELECT `RegionCacheBean`.`id` AS `id`, `RegionCacheBean`.`regionId` AS `regionId`, `RegionCacheBean`.`obj` AS `obj` FROM RegionCacheBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RegionCacheBean> _result = new ArrayList<RegionCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegionCacheBean _item;
        _item = new RegionCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpRegionId;
        _tmpRegionId = _cursor.getInt(1);
        _item.setRegionId(_tmpRegionId);
        final String _tmpObj;
        // obj may be NULL, while id and regionId are read as int.
        if (_cursor.isNull(2)) {
          _tmpObj = null;
        } else {
          _tmpObj = _cursor.getString(2);
        }
        _item.setObj(_tmpObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because every column is an int or a string.
    return Collections.emptyList();
  }
}
