/*
 * Implements the key blank cache queries against one RoomDatabase; each KeyBlankCacheBean is
 * stored as an id, a keyblankId and an obj string. The constructor builds an insert-or-replace
 * adapter, an update-by-id adapter and a shared delete-all statement once. Every write wraps these
 * in a transaction that rolls back unless setTransactionSuccessful is reached. The list update
 * replaces the table by calling this class's own delete and insert inside one outer transaction,
 * and the two lookups copy cursor rows into new beans.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.data.datacache.bean.KeyBlankCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyBlanksCacheDao_Impl extends KeyBlanksCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyBlankCacheBean> __insertionAdapterOfKeyBlankCacheBean;

  private final EntityDeletionOrUpdateAdapter<KeyBlankCacheBean> __updateAdapterOfKeyBlankCacheBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public KeyBlanksCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyBlankCacheBean = new EntityInsertionAdapter<KeyBlankCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, letting the database assign the row id when id is an
        // integer primary key. A row that clashes on a unique column is replaced.
        return "INSERT OR REPLACE INTO `KeyBlankCacheBean` (`id`,`keyblankId`,`obj`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyBlankCacheBean value) {
        stmt.bindLong(1, value.getId());
        // keyblankId is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(2, value.getKeyblankId());
        if (value.getObj() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObj());
        }
      }
    };
    this.__updateAdapterOfKeyBlankCacheBean = new EntityDeletionOrUpdateAdapter<KeyBlankCacheBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all columns of the row whose id equals the bean's id; if no row matches,
        // nothing changes.
        return "UPDATE OR ABORT `KeyBlankCacheBean` SET `id` = ?,`keyblankId` = ?,`obj` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyBlankCacheBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKeyblankId());
        if (value.getObj() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObj());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM KeyBlankCacheBean";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final List<KeyBlankCacheBean> keyBlankCacheBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per bean, in list order; for example, a two-bean list gives a
      // two-element array.
      final Long[] _result = __insertionAdapterOfKeyBlankCacheBean.insertAndReturnIdsArrayBox(keyBlankCacheBeanList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KeyBlankCacheBean keyBlankCacheBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKeyBlankCacheBean.handle(keyBlankCacheBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<KeyBlankCacheBean> keyBlankCacheBeanList) {
    // The superclass update calls delete() and insert(), which dispatch to this class's overrides.
    // Their own beginTransaction calls nest inside this one, so the delete only takes effect if
    // the insert also succeeds.
    __db.beginTransaction();
    try {
      super.update(keyBlankCacheBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and given back in finally once the transaction ends.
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
  public List<KeyBlankCacheBean> findAll() {
    // Columns are listed explicitly so the fixed indexes below line up with them.
    final String _sql = "SELECT `KeyBlankCacheBean`.`id` AS `id`, `KeyBlankCacheBean`.`keyblankId` AS `keyblankId`, `KeyBlankCacheBean`.`obj` AS `obj` FROM KeyBlankCacheBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These constant indexes follow the SELECT order above, so both must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfKeyblankId = 1;
      final int _cursorIndexOfObj = 2;
      // An empty table returns an empty list.
      final List<KeyBlankCacheBean> _result = new ArrayList<KeyBlankCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyBlankCacheBean _item;
        _item = new KeyBlankCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpKeyblankId;
        _tmpKeyblankId = _cursor.getInt(_cursorIndexOfKeyblankId);
        _item.setKeyblankId(_tmpKeyblankId);
        final String _tmpObj;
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KeyBlankCacheBean findByKeyBlankId(final int keyBlankIdToFind) {
    // keyBlankId matches the keyblankId column because SQLite column names are case-insensitive.
    final String _sql = "SELECT * FROM KeyBlankCacheBean where keyBlankId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding, so any int value is accepted.
    _statement.bindLong(_argIndex, keyBlankIdToFind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * does not fix the order; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyblankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyblankId");
      final int _cursorIndexOfObj = CursorUtil.getColumnIndexOrThrow(_cursor, "obj");
      final KeyBlankCacheBean _result;
      // Only the first matching row is used; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new KeyBlankCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpKeyblankId;
        _tmpKeyblankId = _cursor.getInt(_cursorIndexOfKeyblankId);
        _result.setKeyblankId(_tmpKeyblankId);
        final String _tmpObj;
        if (_cursor.isNull(_cursorIndexOfObj)) {
          _tmpObj = null;
        } else {
          _tmpObj = _cursor.getString(_cursorIndexOfObj);
        }
        _result.setObj(_tmpObj);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no field needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
