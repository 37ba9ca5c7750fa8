/*
 * Reads and writes key/value rows of the DataCacheBean table through one RoomDatabase, mapping
 * each row's id, paramKey and paramValue to and from DataCacheBean objects. The constructor builds
 * two entity adapters (insert and update) and two shared delete statements once, and each call
 * reuses them. Every write runs in a database transaction that commits only if
 * setTransactionSuccessful is reached, so an exception rolls it back. Lookups bind paramKey, and
 * optionally paramValue, into a pooled query, copy the cursor into beans or a boolean, then
 * release the cursor and query.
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

import com.dranolix.mobile.app.data.datacache.bean.DataCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataCacheDao_Impl extends DataCacheDao {
  // Database that every adapter, statement and query here runs against; it also opens and ends
  // each transaction.
  private final RoomDatabase __db;

  // Turns a DataCacheBean into the bound parameters of an insert-or-replace row.
  private final EntityInsertionAdapter<DataCacheBean> __insertionAdapterOfDataCacheBean;

  private final EntityDeletionOrUpdateAdapter<DataCacheBean> __updateAdapterOfDataCacheBean;

  // Reused compiled statement that removes the rows of one paramKey; callers acquire it and must
  // release it after use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reused statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public DataCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataCacheBean = new EntityInsertionAdapter<DataCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean with the default id gets a fresh row id
        // when id is an integer primary key. OR REPLACE removes any existing row that clashes on a
        // unique column, such as the same nonzero id, before writing.
        return "INSERT OR REPLACE INTO `DataCacheBean` (`id`,`paramKey`,`paramValue`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCacheBean value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL, because bindString does not accept a null value.
        if (value.getParamKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParamKey());
        }
        if (value.getParamValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParamValue());
        }
      }
    };
    this.__updateAdapterOfDataCacheBean = new EntityDeletionOrUpdateAdapter<DataCacheBean>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by its current id and rewrites all three columns. A bean whose id matches
        // no row changes nothing, and a constraint clash aborts the statement.
        return "UPDATE OR ABORT `DataCacheBean` SET `id` = ?,`paramKey` = ?,`paramValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCacheBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getParamKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParamKey());
        }
        if (value.getParamValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParamValue());
        }
        // The fourth parameter is the WHERE id, so the same id fills both the SET and the match.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataCacheBean WHERE paramKey = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataCacheBean";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DataCacheBean dataCacheBean) {
    // Throws if called from a coroutine context that inherited a suspending Room transaction,
    // rather than using the database from there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports, for example the newly assigned id when the bean's id
      // was 0.
      final Long _result = __insertionAdapterOfDataCacheBean.insertAndReturnId(dataCacheBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful having run rolls the insert back, so a failure
      // leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DataCacheBean> dataCacheBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are written in one transaction: either every row lands or, if one insert throws,
      // none do.
      __insertionAdapterOfDataCacheBean.insert(dataCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataCacheBean dataCacheBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE above for this one bean; the affected-row count is discarded.
      __updateAdapterOfDataCacheBean.handle(dataCacheBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<DataCacheBean> dataCacheBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is updated in turn inside the same transaction.
      __updateAdapterOfDataCacheBean.handleMultiple(dataCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTransaction(final List<DataCacheBean> dataCacheBeans) {
    // Wraps the superclass's updateTransaction in a transaction. Any writes it makes on this
    // database through these methods nest inside this one, so they are committed or rolled back
    // together. There is no suspension assert here, unlike the single-statement methods.
    __db.beginTransaction();
    try {
      super.updateTransaction(dataCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTransaction(final List<DataCacheBean> dataCacheBeans) {
    // As with updateTransaction, the superclass work is committed only if it returns without
    // throwing.
    __db.beginTransaction();
    try {
      super.insertTransaction(dataCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String paramKey) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. Its argument must be rebound on every call because
    // the statement is reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and paramKey = NULL is never true in SQL, so delete(null) removes no
    // rows.
    if (paramKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paramKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Gives the statement back after the transaction ends, whether or not the delete succeeded,
      // so later calls can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of the table; the deleted count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<DataCacheBean> findAll() {
    // Columns are listed explicitly, which fixes their order in the cursor.
    final String _sql = "SELECT `DataCacheBean`.`id` AS `id`, `DataCacheBean`.`paramKey` AS `paramKey`, `DataCacheBean`.`paramValue` AS `paramValue` FROM DataCacheBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These constant indexes match the SELECT order above, so reordering that list means
      // changing them too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParamKey = 1;
      final int _cursorIndexOfParamValue = 2;
      // Preallocates for the row count; an empty table yields an empty list, never null.
      final List<DataCacheBean> _result = new ArrayList<DataCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataCacheBean _item;
        _item = new DataCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpParamKey;
        if (_cursor.isNull(_cursorIndexOfParamKey)) {
          _tmpParamKey = null;
        } else {
          _tmpParamKey = _cursor.getString(_cursorIndexOfParamKey);
        }
        _item.setParamKey(_tmpParamKey);
        final String _tmpParamValue;
        if (_cursor.isNull(_cursorIndexOfParamValue)) {
          _tmpParamValue = null;
        } else {
          _tmpParamValue = _cursor.getString(_cursorIndexOfParamValue);
        }
        _item.setParamValue(_tmpParamValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataCacheBean find(final String paramKey) {
    // SELECT * leaves the column order to the table definition, so the indexes below are looked up
    // by name.
    final String _sql = "SELECT * FROM DataCacheBean WHERE paramKey = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paramKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "paramKey");
      final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValue");
      final DataCacheBean _result;
      // Only the first matching row is read, and any further rows with the same paramKey are
      // ignored. No match, or a null key, returns null.
      if(_cursor.moveToFirst()) {
        _result = new DataCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpParamKey;
        if (_cursor.isNull(_cursorIndexOfParamKey)) {
          _tmpParamKey = null;
        } else {
          _tmpParamKey = _cursor.getString(_cursorIndexOfParamKey);
        }
        _result.setParamKey(_tmpParamKey);
        final String _tmpParamValue;
        if (_cursor.isNull(_cursorIndexOfParamValue)) {
          _tmpParamValue = null;
        } else {
          _tmpParamValue = _cursor.getString(_cursorIndexOfParamValue);
        }
        _result.setParamValue(_tmpParamValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existParamKey(final String paramKey) {
    // EXISTS yields a single row holding 1 or 0. A null key always gives 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM  DataCacheBean WHERE paramKey = (?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paramKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The false branch covers a cursor with no row at all, which the EXISTS query does not
      // normally return.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existParamKey(final String paramKey, final String paramValue) {
    final String _sql = "SELECT EXISTS(SELECT * FROM  DataCacheBean WHERE paramKey = (?) AND paramValue = (?))";
    // Two placeholders: the key at index 1 and the value at index 2. A null in either binds NULL,
    // which makes that comparison fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (paramKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramKey);
    }
    _argIndex = 2;
    if (paramValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps directly to an SQLite integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
