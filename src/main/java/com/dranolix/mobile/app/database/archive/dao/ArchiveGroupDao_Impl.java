/*
 * Stores, changes and reads rows of the ArchiveGroupBean table through Room. The constructor
 * builds three adapters (insert or replace, delete by id, update by id) and one shared statement
 * that empties the table. Each write method runs its one adapter call or statement inside its own
 * transaction, so a failure leaves the table as it was. The insert and the update both bind
 * parameters 2 to 9 through __bindColumns, so their column lists must keep the same order. Every
 * read builds a RoomSQLiteQuery, binds its arguments and passes it to __queryList or __queryCount,
 * which close the cursor and release the query.
 */
package com.dranolix.mobile.app.database.archive.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the ArchiveGroupBean table, written in the form of ArchiveSubGroupDao_Impl. Every
 * write runs in its own transaction; reads return new beans filled from the cursor. As in the
 * other archive DAOs, the two-argument find and count filter on user and machine variant, and the
 * three-argument ones add the machine serial number.
 */
@SuppressWarnings("unchecked")
public final class ArchiveGroupDao_Impl implements ArchiveGroupDao {
  /**
   * The database that every statement, query and transaction in this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * Builds and reuses the INSERT OR REPLACE statement; save returns the row ids it reports.
   */
  private final EntityInsertionAdapter<ArchiveGroupBean> __insertionAdapterOfArchiveGroupBean;

  /**
   * Deletes rows by id alone; no other field of the bean takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<ArchiveGroupBean> __deletionAdapterOfArchiveGroupBean;

  /**
   * Rewrites every column of the row whose id matches the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<ArchiveGroupBean> __updateAdapterOfArchiveGroupBean;

  /**
   * Statement without parameters that removes every row; acquired and released by delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ArchiveGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArchiveGroupBean = new EntityInsertionAdapter<ArchiveGroupBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean gets a fresh id from SQLite.
        return "INSERT OR REPLACE INTO `ArchiveGroupBean` (`id`,`user`,`machineSerialNumber`,`machineVariant`,`name`,`description`,`createData`,`modifyData`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Parameter 1 is the id that nullif checks; parameters 2 to 9 follow the column list of the
      // INSERT.
      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveGroupBean value) {
        stmt.bindLong(1, value.getId());
        __bindColumns(stmt, value);
      }
    };
    // A bean whose id matches no row deletes nothing, and no error follows.
    this.__deletionAdapterOfArchiveGroupBean = new EntityDeletionOrUpdateAdapter<ArchiveGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArchiveGroupBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveGroupBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation; the exception then leaves
    // update before setTransactionSuccessful, so the transaction rolls back.
    this.__updateAdapterOfArchiveGroupBean = new EntityDeletionOrUpdateAdapter<ArchiveGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArchiveGroupBean` SET `id` = ?,`user` = ?,`machineSerialNumber` = ?,`machineVariant` = ?,`name` = ?,`description` = ?,`createData` = ?,`modifyData` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveGroupBean value) {
        // The id is bound both as the new value (1) and in the WHERE clause (10), so an update
        // never moves a row to another id.
        stmt.bindLong(1, value.getId());
        __bindColumns(stmt, value);
        stmt.bindLong(10, value.getId());
      }
    };
    // Shared so the compiled statement can be reused across calls instead of prepared each time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ArchiveGroupBean";
        return _query;
      }
    };
  }

  /**
   * Binds parameters 2 to 9, which the insert and the update share in the same column order.
   */
  private static void __bindColumns(SupportSQLiteStatement stmt, ArchiveGroupBean value) {
    __bindString(stmt, 2, value.getUser());
    __bindString(stmt, 3, value.getMachineSerialNumber());
    __bindString(stmt, 4, value.getMachineVariant());
    __bindString(stmt, 5, value.getName());
    __bindString(stmt, 6, value.getDescription());
    __bindString(stmt, 7, value.getCreateData());
    __bindString(stmt, 8, value.getModifyData());
    __bindString(stmt, 9, value.getVersion());
  }

  /**
   * A null field is bound as SQL NULL, because bindString does not take null.
   */
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Same null handling for read queries, whose parameter binding runs on RoomSQLiteQuery instead
   * of SupportSQLiteStatement.
   */
  private static void __bindString(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Returns the row id. A bean with id 0 passes NULL through nullif and gets the next free id; a
   * bean with id 7 replaces any existing row 7 and 7 comes back.
   */
  @Override
  public Long save(final ArchiveGroupBean archiveGroupBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfArchiveGroupBean.insertAndReturnId(archiveGroupBean);
      // Without this call endTransaction rolls the insert back, which is what happens when
      // insertAndReturnId throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All beans go in one transaction, so one failing insert rolls back the whole batch; the
   * returned ids follow the order of the arguments.
   */
  @Override
  public Long[] save(final ArchiveGroupBean... archiveGroupBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfArchiveGroupBean.insertAndReturnIdsArrayBox(archiveGroupBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on id only; a bean with no stored row changes nothing.
   */
  @Override
  public void delete(final ArchiveGroupBean archiveGroupBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArchiveGroupBean.handle(archiveGroupBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every delete in the batch shares one transaction.
   */
  @Override
  public void delete(final ArchiveGroupBean... archiveGroupBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArchiveGroupBean.handleMultiple(archiveGroupBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on id only; when no row has that id nothing is written and no error follows.
   */
  @Override
  public void update(final ArchiveGroupBean archiveGroupBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArchiveGroupBean.handle(archiveGroupBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ArchiveGroupBean... archiveGroupBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArchiveGroupBean.handleMultiple(archiveGroupBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The statement is acquired before the transaction and released in finally
   * after it ends, so it goes back to the pool even when the delete throws.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Exact, case-sensitive match. A null user binds NULL, and "user = NULL" is never true in SQL,
   * so the result is then an empty list.
   */
  @Override
  public List<ArchiveGroupBean> find(final String user) {
    final String _sql = "SELECT * FROM ArchiveGroupBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, user);
    return __queryList(_statement);
  }

  /**
   * Both conditions must hold; a null in either argument matches no row.
   */
  @Override
  public List<ArchiveGroupBean> find(final String user, final String machineVariant) {
    final String _sql = "SELECT * FROM ArchiveGroupBean WHERE user = ? AND machineVariant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, user);
    __bindString(_statement, 2, machineVariant);
    return __queryList(_statement);
  }

  /**
   * Adds the serial number to the user and variant filter; a null argument again yields an empty
   * list.
   */
  @Override
  public List<ArchiveGroupBean> find(final String user, final String machineVariant,
      final String machineSerialNumber) {
    final String _sql = "SELECT * FROM ArchiveGroupBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bindString(_statement, 1, user);
    __bindString(_statement, 2, machineVariant);
    __bindString(_statement, 3, machineSerialNumber);
    return __queryList(_statement);
  }

  /**
   * In this table id is an INTEGER PRIMARY KEY and so the same value as rowid. A null rowId binds
   * NULL, matches nothing and returns null.
   */
  @Override
  public ArchiveGroupBean findByRowId(final Long rowId) {
    final String _sql = "SELECT * FROM ArchiveGroupBean WHERE rowid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (rowId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, rowId);
    }
    final List<ArchiveGroupBean> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Returns null when no row has this id; LIMIT 1 stops the scan after the first hit.
   */
  @Override
  public ArchiveGroupBean findById(final int idToFind) {
    final String _sql = "SELECT * FROM ArchiveGroupBean where id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, idToFind);
    final List<ArchiveGroupBean> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Builds one placeholder per id: {3, 8} gives "IN (?,?)" with 3 bound to 1 and 8 to 2. The query
   * has no ORDER BY, so rows do not follow the order of the array, and a repeated id still yields
   * its row once.
   */
  @Override
  public List<ArchiveGroupBean> findByIds(final int[] idToFinds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ArchiveGroupBean where id IN (");
    final int _inputSize = idToFinds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int _item : idToFinds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return __queryList(_statement);
  }

  /**
   * Loads every row into memory at once.
   */
  @Override
  public List<ArchiveGroupBean> findAll() {
    final String _sql = "SELECT * FROM ArchiveGroupBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  /**
   * Counts on the SQL side without loading beans; a null user counts 0.
   */
  @Override
  public int count(final String user) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveGroupBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, user);
    return __queryCount(_statement);
  }

  @Override
  public int count(final String user, final String machineVariant) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveGroupBean WHERE user = ? AND machineVariant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, user);
    __bindString(_statement, 2, machineVariant);
    return __queryCount(_statement);
  }

  @Override
  public int count(final String user, final String machineVariant,
      final String machineSerialNumber) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveGroupBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bindString(_statement, 1, user);
    __bindString(_statement, 2, machineVariant);
    __bindString(_statement, 3, machineSerialNumber);
    return __queryCount(_statement);
  }

  /**
   * Runs a SELECT * query and maps each row by column name; the cursor is closed and the query
   * released even when mapping throws.
   */
  private List<ArchiveGroupBean> __queryList(final RoomSQLiteQuery _statement) {
    // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
    // if the result lacks any of the nine columns.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // getCount sizes the list for the whole result up front.
      final List<ArchiveGroupBean> _result = new ArrayList<ArchiveGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveGroupBean _item = new ArchiveGroupBean();
        // The id column is read as an int.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Each text column keeps SQL NULL as a null field, so a bean read back matches what was
        // saved with nulls.
        _item.setUser(_cursor.isNull(_cursorIndexOfUser) ? null : _cursor.getString(_cursorIndexOfUser));
        _item.setMachineSerialNumber(_cursor.isNull(_cursorIndexOfMachineSerialNumber) ? null : _cursor.getString(_cursorIndexOfMachineSerialNumber));
        _item.setMachineVariant(_cursor.isNull(_cursorIndexOfMachineVariant) ? null : _cursor.getString(_cursorIndexOfMachineVariant));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setCreateData(_cursor.isNull(_cursorIndexOfCreateData) ? null : _cursor.getString(_cursorIndexOfCreateData));
        _item.setModifyData(_cursor.isNull(_cursorIndexOfModifyData) ? null : _cursor.getString(_cursorIndexOfModifyData));
        _item.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) always returns one row; the 0 fallback covers only an empty cursor.
   */
  private int __queryCount(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column binds as a long or a String, so no type converter is needed;
   * ArchiveDatabase_Impl.getRequiredTypeConverters collects this list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
