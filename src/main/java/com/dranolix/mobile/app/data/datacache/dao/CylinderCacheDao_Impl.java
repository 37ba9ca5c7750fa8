/*
 * Implements the cylinder DAO on a RoomDatabase. The constructor prepares the insert and the
 * shared delete statement once, and each write commits only if setTransactionSuccessful runs
 * before endTransaction. update() opens an outer transaction around the parent's
 * delete-then-insert, so the nested inner transactions commit or roll back as one. findAll() reads
 * the fixed three-column select into new beans.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.data.datacache.bean.CylinderCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CylinderCacheDao_Impl extends CylinderCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CylinderCacheBean> __insertionAdapterOfCylinderCacheBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CylinderCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserting a list writes each bean through this adapter's statement.
    this.__insertionAdapterOfCylinderCacheBean = new EntityInsertionAdapter<CylinderCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a 0 id as NULL, so SQLite picks a new key. For example, id 3
        // overwrites row 3 instead.
        return "INSERT OR REPLACE INTO `CylinderCacheBean` (`id`,`cylinderId`,`obj`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CylinderCacheBean value) {
        // The bind positions 1 to 3 follow the column order id, cylinderId, obj.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCylinderId());
        // A null obj is stored as SQL NULL.
        if (value.getObj() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObj());
        }
      }
    };
    // A single compiled delete is shared and must be released after each use.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CylinderCacheBean";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final List<CylinderCacheBean> cylinderCacheBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one boxed row id per bean. An empty list gives an empty array.
      final Long[] _result = __insertionAdapterOfCylinderCacheBean.insertAndReturnIdsArrayBox(cylinderCacheBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<CylinderCacheBean> cylinderCacheBeans) {
    // When super.update throws, setTransactionSuccessful is skipped, so the clearing and any
    // inserted rows are rolled back.
    __db.beginTransaction();
    try {
      super.update(cylinderCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, whether or not the delete succeeds.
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
  public List<CylinderCacheBean> findAll() {
    final String _sql = "SELECT `CylinderCacheBean`.`id` AS `id`, `CylinderCacheBean`.`cylinderId` AS `cylinderId`, `CylinderCacheBean`.`obj` AS `obj` FROM CylinderCacheBean";
    // The query takes no bind arguments and is released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list above
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCylinderId = 1;
      final int _cursorIndexOfObj = 2;
      // Presizing uses the cursor's row count. An empty table returns an empty list.
      final List<CylinderCacheBean> _result = new ArrayList<CylinderCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CylinderCacheBean _item;
        _item = new CylinderCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCylinderId;
        _tmpCylinderId = _cursor.getInt(_cursorIndexOfCylinderId);
        _item.setCylinderId(_tmpCylinderId);
        final String _tmpObj;
        // A NULL obj becomes a null field on the bean.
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
      // The cursor and the query are released even if reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because the columns hold only ints and a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
