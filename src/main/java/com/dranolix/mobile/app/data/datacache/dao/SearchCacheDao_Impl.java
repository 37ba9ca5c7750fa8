/*
 * Implements SearchCacheDao over Room for SearchCacheBean rows with an int id and nullable
 * searchMethod and searchFilter strings. Single-bean insert and delete go through reusable
 * adapters, and the two DELETE queries go through shared prepared statements. Each write runs in
 * its own transaction, which commits only once it is marked successful. Both update overloads wrap
 * the parent's delete-then-insert in one outer transaction. Reads bind any argument into a pooled
 * query, map rows to new beans, and release the cursor and query in finally blocks.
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

import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchCacheDao_Impl extends SearchCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchCacheBean> __insertionAdapterOfSearchCacheBean;

  // Deletes by id only; the bean's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<SearchCacheBean> __deletionAdapterOfSearchCacheBean;

  // Shared statement that deletes by searchMethod; only delete(String) uses it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that clears the table; only delete() uses it.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public SearchCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchCacheBean = new EntityInsertionAdapter<SearchCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL, and OR REPLACE drops any row that clashes on a key
        // before the insert.
        return "INSERT OR REPLACE INTO `SearchCacheBean` (`id`,`searchMethod`,`searchFilter`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchCacheBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getSearchMethod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchMethod());
        }
        if (value.getSearchFilter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearchFilter());
        }
      }
    };
    this.__deletionAdapterOfSearchCacheBean = new EntityDeletionOrUpdateAdapter<SearchCacheBean>(__db) {
      @Override
      public String createQuery() {
        // Matches only by id, so a bean whose id is in no row deletes nothing.
        return "DELETE FROM `SearchCacheBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchCacheBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchCacheBean WHERE searchMethod = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchCacheBean";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final SearchCacheBean searchCacheBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id, boxed as a Long.
      final Long _result = __insertionAdapterOfSearchCacheBean.insertAndReturnId(searchCacheBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchCacheBean searchCacheBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and this void method discards that count.
      __deletionAdapterOfSearchCacheBean.handle(searchCacheBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchCacheBean searchCacheBean) {
    // The delete and insert inside super.update open nested transactions that join this one, so
    // the old row is not lost if the insert fails.
    __db.beginTransaction();
    try {
      super.update(searchCacheBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String oldSearchMethod, final SearchCacheBean searchCacheBean) {
    // Uses the same outer transaction as the one-argument update, here around deleting the old
    // method's rows and inserting the new bean.
    __db.beginTransaction();
    try {
      super.update(oldSearchMethod, searchCacheBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String method) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null method binds NULL, and searchMethod = NULL matches no row, so nothing is deleted.
    if (method == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, method);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the shared statement is reusable even after
      // an error.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<SearchCacheBean> findAll() {
    // Naming the columns explicitly fixes positions 0 to 2, which the loop reads directly.
    final String _sql = "SELECT `SearchCacheBean`.`id` AS `id`, `SearchCacheBean`.`searchMethod` AS `searchMethod`, `SearchCacheBean`.`searchFilter` AS `searchFilter` FROM SearchCacheBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list.
      final List<SearchCacheBean> _result = new ArrayList<SearchCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchCacheBean _item;
        _item = new SearchCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpSearchMethod;
        if (_cursor.isNull(1)) {
          _tmpSearchMethod = null;
        } else {
          _tmpSearchMethod = _cursor.getString(1);
        }
        _item.setSearchMethod(_tmpSearchMethod);
        final String _tmpSearchFilter;
        if (_cursor.isNull(2)) {
          _tmpSearchFilter = null;
        } else {
          _tmpSearchFilter = _cursor.getString(2);
        }
        _item.setSearchFilter(_tmpSearchFilter);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchCacheBean findBySearchMethod(final String method) {
    // Because of LIMIT 1, only one row is returned when several share a method, and the query does
    // not fix which one.
    final String _sql = "SELECT * FROM SearchCacheBean where searchMethod = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (method == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, method);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves the column order to the table, so positions are looked up by name, and a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "searchMethod");
      final int _cursorIndexOfSearchFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "searchFilter");
      final SearchCacheBean _result;
      // moveToFirst fails when no row matched, including for a null method, and the method then
      // returns null instead of a bean.
      if(_cursor.moveToFirst()) {
        _result = new SearchCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSearchMethod;
        if (_cursor.isNull(_cursorIndexOfSearchMethod)) {
          _tmpSearchMethod = null;
        } else {
          _tmpSearchMethod = _cursor.getString(_cursorIndexOfSearchMethod);
        }
        _result.setSearchMethod(_tmpSearchMethod);
        final String _tmpSearchFilter;
        if (_cursor.isNull(_cursorIndexOfSearchFilter)) {
          _tmpSearchFilter = null;
        } else {
          _tmpSearchFilter = _cursor.getString(_cursorIndexOfSearchFilter);
        }
        _result.setSearchFilter(_tmpSearchFilter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
