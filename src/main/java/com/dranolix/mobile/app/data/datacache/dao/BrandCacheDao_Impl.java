/*
 * Implements the brand DAO on a RoomDatabase. The constructor builds one insert statement and two
 * shared delete statements, one for the whole table and one per vehicle type. Each write runs in a
 * transaction committed only after setTransactionSuccessful. update() wraps the parent's per-type
 * delete and insert in an outer transaction so both apply or neither does. findByVehicleTypeId()
 * binds the type id and maps each matching row to a new bean.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.data.datacache.bean.BrandCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandCacheDao_Impl extends BrandCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrandCacheBean> __insertionAdapterOfBrandCacheBean;

  // Shared statement for the full-table delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement for the per-vehicle-type delete. Its single argument is rebound on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public BrandCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandCacheBean = new EntityInsertionAdapter<BrandCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns a new key. A nonzero id
        // replaces the row with that key.
        return "INSERT OR REPLACE INTO `BrandCacheBean` (`id`,`brandId`,`vehicleTypeId`,`obj`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandCacheBean value) {
        // The bind positions 1 to 4 follow the column order id, brandId, vehicleTypeId, obj.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBrandId());
        stmt.bindLong(3, value.getVehicleTypeId());
        // A null obj is stored as SQL NULL.
        if (value.getObj() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObj());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BrandCacheBean";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BrandCacheBean WHERE vehicleTypeId = (?)";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final List<BrandCacheBean> brandsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean, in list order. An empty list yields an empty array.
      final Long[] _result = __insertionAdapterOfBrandCacheBean.insertAndReturnIdsArrayBox(brandsList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<BrandCacheBean> brandsList, final int vehicleTypeid) {
    // If super.update throws, the success flag is never set, so the per-type delete and any
    // inserted rows are rolled back together.
    __db.beginTransaction();
    try {
      super.update(brandsList, vehicleTypeid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, so it returns to the shared slot even if the delete
    // throws.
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
  public void delete(final int vehicleTypeid) {
    __db.assertNotSuspendingTransaction();
    // The type id is bound before the transaction starts. A type with no rows deletes nothing and
    // does not fail.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, vehicleTypeid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release must follow the transaction's end so the next caller can acquire the
      // statement.
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<BrandCacheBean> findByVehicleTypeId(final int vehicleTypeid) {
    // SELECT * returns whatever columns the table has, so the indexes below are looked up by name.
    final String _sql = "SELECT * FROM BrandCacheBean WHERE vehicleTypeId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The vehicle type id fills the single placeholder in the query.
    _statement.bindLong(_argIndex, vehicleTypeid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the table lacks a named column, rather than reading a
      // wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
      final int _cursorIndexOfObj = CursorUtil.getColumnIndexOrThrow(_cursor, "obj");
      // The list is presized from the match count. A vehicle type with no rows gives an empty
      // list.
      final List<BrandCacheBean> _result = new ArrayList<BrandCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrandCacheBean _item;
        _item = new BrandCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        _item.setBrandId(_tmpBrandId);
        final int _tmpVehicleTypeId;
        _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
        _item.setVehicleTypeId(_tmpVehicleTypeId);
        final String _tmpObj;
        // A NULL obj column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfObj)) {
          _tmpObj = null;
        } else {
          _tmpObj = _cursor.getString(_cursorIndexOfObj);
        }
        _item.setObj(_tmpObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building a bean throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because all four columns are plain int or String values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
