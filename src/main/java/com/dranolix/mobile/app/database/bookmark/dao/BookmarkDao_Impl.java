/*
 * Maps BookmarkBean to the BookmarkBean table through Room's support SQLite API. The constructor
 * prepares one insert adapter and one delete adapter over the given RoomDatabase, and save and
 * delete pass a bean to them. find and findByRowId bind their arguments into a pooled
 * RoomSQLiteQuery and hand it to __queryList, the one place cursor rows become beans. Apart from
 * the database and the two adapters, the class keeps no state between calls.
 */
package com.dranolix.mobile.app.database.bookmark.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the BookmarkBean table, written in the form of the archive DAOs. Every write runs in
 * its own transaction; reads return new beans filled from the cursor, in row order.
 */
@SuppressWarnings("unchecked")
public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkBean> __insertionAdapterOfBookmarkBean;

  private final EntityDeletionOrUpdateAdapter<BookmarkBean> __deletionAdapterOfBookmarkBean;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes save an upsert: a bean whose nonzero id is already stored overwrites
    // that row instead of raising a constraint error.
    this.__insertionAdapterOfBookmarkBean = new EntityInsertionAdapter<BookmarkBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean gets a fresh id from SQLite.
        return "INSERT OR REPLACE INTO `BookmarkBean` (`id`,`user`,`machineSerialNumber`,`machineVariant`,`bookmarkTypeId`,`aliasTypeId`,`objectId`,`objectAliasId`,`name`,`axisCuts`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkBean value) {
        // Positions 1 to 11 follow the column order of the INSERT text; reordering either side
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        __bindString(stmt, 2, value.getUser());
        __bindString(stmt, 3, value.getMachineSerialNumber());
        __bindString(stmt, 4, value.getMachineVariant());
        stmt.bindLong(5, value.getBookmarkTypeId());
        stmt.bindLong(6, value.getAliasTypeId());
        stmt.bindLong(7, value.getObjectId());
        stmt.bindLong(8, value.getObjectAliasId());
        __bindString(stmt, 9, value.getName());
        __bindString(stmt, 10, value.getAxisCuts());
        __bindString(stmt, 11, value.getNotes());
      }
    };
    this.__deletionAdapterOfBookmarkBean = new EntityDeletionOrUpdateAdapter<BookmarkBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the bean's other fields are ignored. A bean still holding 0
        // deletes nothing, because the insert never stores 0 as an id.
        return "DELETE FROM `BookmarkBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Binds NULL for a null string, since Android's SQLite statements throw IllegalArgumentException
   * when bindString gets null. The insert uses it for its six nullable TEXT columns.
   */
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Long save(final BookmarkBean bookmarkBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid, which equals id because id is the INTEGER
      // PRIMARY KEY. For example, a bean with id 0 saved after the highest id ever stored was 4
      // returns 5, while a bean with id 5 replaces row 5 and returns 5.
      final Long _result = __insertionAdapterOfBookmarkBean.insertAndReturnId(bookmarkBean);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls it back and the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookmarkBean bookmarkBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so deleting an absent
      // bookmark fails silently.
      __deletionAdapterOfBookmarkBean.handle(bookmarkBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookmarkBean> find(final String user, final String machineVariant) {
    // SQL = never matches NULL. A null argument, or a row stored with a null user or
    // machineVariant, therefore yields no match; find(null, v) always returns an empty list.
    final String _sql = "SELECT * FROM BookmarkBean WHERE user = ? AND machineVariant = ?";
    // acquire takes a statement from Room's shared pool sized for two arguments; __queryList
    // returns it to the pool in its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (user == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user);
    }
    if (machineVariant == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, machineVariant);
    }
    return __queryList(_statement);
  }

  @Override
  public BookmarkBean findByRowId(final Long rowId) {
    // rowid holds the same value as id here because id is declared INTEGER PRIMARY KEY, so the
    // Long from save can be passed straight in. A null rowId matches no row, and the method then
    // returns null.
    final String _sql = "SELECT * FROM BookmarkBean WHERE rowid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (rowId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, rowId);
    }
    final List<BookmarkBean> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Runs a SELECT * query and maps each row by column name; the cursor is closed and the query
   * released even when mapping throws.
   */
  private List<BookmarkBean> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException before any bean is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfBookmarkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkTypeId");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfObjectAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectAliasId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAxisCuts = CursorUtil.getColumnIndexOrThrow(_cursor, "axisCuts");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final List<BookmarkBean> _result = new ArrayList<BookmarkBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkBean _item = new BookmarkBean();
        // NOT NULL INTEGER columns are read directly, while each TEXT column is checked with
        // isNull first so a stored NULL comes back as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser(_cursor.isNull(_cursorIndexOfUser) ? null : _cursor.getString(_cursorIndexOfUser));
        _item.setMachineSerialNumber(_cursor.isNull(_cursorIndexOfMachineSerialNumber) ? null : _cursor.getString(_cursorIndexOfMachineSerialNumber));
        _item.setMachineVariant(_cursor.isNull(_cursorIndexOfMachineVariant) ? null : _cursor.getString(_cursorIndexOfMachineVariant));
        _item.setBookmarkTypeId(_cursor.getInt(_cursorIndexOfBookmarkTypeId));
        _item.setAliasTypeId(_cursor.getInt(_cursorIndexOfAliasTypeId));
        _item.setObjectId(_cursor.getInt(_cursorIndexOfObjectId));
        _item.setObjectAliasId(_cursor.getInt(_cursorIndexOfObjectAliasId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setAxisCuts(_cursor.isNull(_cursorIndexOfAxisCuts) ? null : _cursor.getString(_cursorIndexOfAxisCuts));
        _item.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
        _result.add(_item);
      }
      // An empty cursor gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is an int or a string, so no type converters are needed; BookmarkDatabase_Impl
   * reports this empty list for the DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
