/*
 * Implements AuditDao on top of a RoomDatabase. Inserts go through a single insertion adapter that
 * binds an AuditBean's eight fields to an INSERT OR REPLACE statement, and each save call runs in
 * its own transaction. Every query acquires a pooled statement, binds its arguments, reads each
 * cursor row into a new AuditBean through the setters, and then closes the cursor and releases the
 * statement in a finally block. The methods share only the database handle and the adapter, both
 * fixed at construction.
 */
package com.dranolix.mobile.app.audit.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.audit.bean.AuditBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AuditDao_Impl implements AuditDao {
  /**
   * Database handle used for transactions and queries; it is supplied by the caller and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both save overloads; it holds the insert SQL and
   * the field binding.
   */
  private final EntityInsertionAdapter<AuditBean> __insertionAdapterOfAuditBean;

  /**
   * Takes the database that the DAO works on; nothing is queried until one of the methods runs.
   */
  public AuditDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to this database and supplies the SQL text and the binding logic that
    // Room runs for each inserted bean.
    this.__insertionAdapterOfAuditBean = new EntityInsertionAdapter<AuditBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next row id; any other id is
        // kept, and OR REPLACE then overwrites the row that already has it. Example: a fresh bean
        // with id 0 becomes a new row such as 7, while saving a bean whose id is 7 replaces row 7.
        return "INSERT OR REPLACE INTO `AuditBean` (`id`,`user`,`machineSerialNumber`,`machineVariant`,`data`,`auditEvent`,`auditData`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuditBean value) {
        // Positions 1 to 8 follow the column list in createQuery; reordering either side would
        // write values into the wrong columns. The id is always bound, because nullif handles the
        // 0 case.
        stmt.bindLong(1, value.getId());
        // Each String field takes the bindNull branch when it is null, so the column stores SQL
        // NULL rather than text.
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        if (value.getMachineSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMachineSerialNumber());
        }
        if (value.getMachineVariant() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMachineVariant());
        }
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData());
        }
        if (value.getAuditEvent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuditEvent());
        }
        if (value.getAuditData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuditData());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVersion());
        }
      }
    };
  }

  /**
   * Returns the id of the new or replaced row; the bean's own id field is not updated, so callers
   * must keep the returned value if they need it.
   */
  @Override
  public Long save(final AuditBean auditBean) {
    // Room guard against running this blocking call inside a suspending transaction context.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfAuditBean.insertAndReturnId(auditBean);
      // Marking success before the finally block is what makes endTransaction commit instead of
      // rolling back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction must run on every path to close the transaction; it commits only when the
      // transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] save(final AuditBean... auditBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans share one transaction, so a failure on any of them rolls back the whole batch;
      // the ids come back one per bean, in argument order.
      Long[] _result = __insertionAdapterOfAuditBean.insertAndReturnIdsArrayBox(auditBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Closes the batch transaction on every path; without the success mark, the whole batch is
      // discarded.
      __db.endTransaction();
    }
  }

  @Override
  public List<AuditBean> findAll() {
    // The columns are listed explicitly in entity order, which is what lets the fixed cursor
    // indexes below be used without lookups.
    final String _sql = "SELECT `AuditBean`.`id` AS `id`, `AuditBean`.`user` AS `user`, `AuditBean`.`machineSerialNumber` AS `machineSerialNumber`, `AuditBean`.`machineVariant` AS `machineVariant`, `AuditBean`.`data` AS `data`, `AuditBean`.`auditEvent` AS `auditEvent`, `AuditBean`.`auditData` AS `auditData`, `AuditBean`.`version` AS `version` FROM AuditBean";
    // Acquires a pooled query with zero bind arguments; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor and the null means there is no cancellation signal;
    // the cursor stays open until it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes 0 to 7 match the column order of the SELECT above; changing one requires changing
      // the other.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUser = 1;
      final int _cursorIndexOfMachineSerialNumber = 2;
      final int _cursorIndexOfMachineVariant = 3;
      final int _cursorIndexOfData = 4;
      final int _cursorIndexOfAuditEvent = 5;
      final int _cursorIndexOfAuditData = 6;
      final int _cursorIndexOfVersion = 7;
      // getCount sizes the list up front; with no rows the method returns an empty list, never
      // null.
      final List<AuditBean> _result = new ArrayList<AuditBean>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited once.
      while(_cursor.moveToNext()) {
        final AuditBean _item;
        _item = new AuditBean();
        final int _tmpId;
        // The id is read directly as an int; every other column is checked with isNull first, so
        // SQL NULL becomes a Java null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _item.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _item.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        // data and auditData are treated as opaque strings; nothing is parsed on read.
        _item.setData(_tmpData);
        final String _tmpAuditEvent;
        if (_cursor.isNull(_cursorIndexOfAuditEvent)) {
          _tmpAuditEvent = null;
        } else {
          _tmpAuditEvent = _cursor.getString(_cursorIndexOfAuditEvent);
        }
        _item.setAuditEvent(_tmpAuditEvent);
        final String _tmpAuditData;
        if (_cursor.isNull(_cursorIndexOfAuditData)) {
          _tmpAuditData = null;
        } else {
          _tmpAuditData = _cursor.getString(_cursorIndexOfAuditData);
        }
        _item.setAuditData(_tmpAuditData);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // The stored version replaces the default that the AuditBean constructor set, so a NULL
        // column yields a null version.
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the pooled query only after its
      // results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuditBean> find(final String user, final String machineVariant,
      final String machineSerialNumber) {
    // SELECT * does not fix the column order, so the indexes below are looked up by name instead
    // of hard-coded.
    final String _sql = "SELECT * FROM AuditBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    // Three bind slots, numbered from 1 in the order the placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL; because user = NULL never matches, such a call returns
    // an empty list.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Indexes are assigned explicitly so that each value lands on the placeholder for its column.
    _argIndex = 2;
    if (machineVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineVariant);
    }
    _argIndex = 3;
    if (machineSerialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineSerialNumber);
    }
    // As in findAll, the guard runs after binding and before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a named column, for example after a
      // schema change, rather than reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfAuditEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "auditEvent");
      final int _cursorIndexOfAuditData = CursorUtil.getColumnIndexOrThrow(_cursor, "auditData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Rows are mapped exactly as in findAll; only the source of the column indexes differs.
      final List<AuditBean> _result = new ArrayList<AuditBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuditBean _item;
        _item = new AuditBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _item.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _item.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpAuditEvent;
        if (_cursor.isNull(_cursorIndexOfAuditEvent)) {
          _tmpAuditEvent = null;
        } else {
          _tmpAuditEvent = _cursor.getString(_cursorIndexOfAuditEvent);
        }
        _item.setAuditEvent(_tmpAuditEvent);
        final String _tmpAuditData;
        if (_cursor.isNull(_cursorIndexOfAuditData)) {
          _tmpAuditData = null;
        } else {
          _tmpAuditData = _cursor.getString(_cursorIndexOfAuditData);
        }
        _item.setAuditData(_tmpAuditData);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      // The result list belongs to the caller, and its beans are fresh objects created for this
      // call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuditBean> find(final String user, final String machineVariant) {
    // Same flow as the three-argument find, with the serial number filter dropped and only two
    // bind slots.
    final String _sql = "SELECT * FROM AuditBean WHERE user = ? AND machineVariant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    if (machineVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineVariant);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfAuditEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "auditEvent");
      final int _cursorIndexOfAuditData = CursorUtil.getColumnIndexOrThrow(_cursor, "auditData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<AuditBean> _result = new ArrayList<AuditBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuditBean _item;
        _item = new AuditBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _item.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _item.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpAuditEvent;
        if (_cursor.isNull(_cursorIndexOfAuditEvent)) {
          _tmpAuditEvent = null;
        } else {
          _tmpAuditEvent = _cursor.getString(_cursorIndexOfAuditEvent);
        }
        _item.setAuditEvent(_tmpAuditEvent);
        final String _tmpAuditData;
        if (_cursor.isNull(_cursorIndexOfAuditData)) {
          _tmpAuditData = null;
        } else {
          _tmpAuditData = _cursor.getString(_cursorIndexOfAuditData);
        }
        _item.setAuditData(_tmpAuditData);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released even when mapping throws, so the pooled query is not left
      // acquired.
      _statement.release();
    }
  }

  @Override
  public List<AuditBean> find(final String user) {
    // Narrowest filter: all rows for one user across every machine variant and serial number.
    final String _sql = "SELECT * FROM AuditBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds as SQL NULL, which matches no row, so the result is empty.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfAuditEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "auditEvent");
      final int _cursorIndexOfAuditData = CursorUtil.getColumnIndexOrThrow(_cursor, "auditData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<AuditBean> _result = new ArrayList<AuditBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuditBean _item;
        _item = new AuditBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _item.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _item.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpAuditEvent;
        if (_cursor.isNull(_cursorIndexOfAuditEvent)) {
          _tmpAuditEvent = null;
        } else {
          _tmpAuditEvent = _cursor.getString(_cursorIndexOfAuditEvent);
        }
        _item.setAuditEvent(_tmpAuditEvent);
        final String _tmpAuditData;
        if (_cursor.isNull(_cursorIndexOfAuditData)) {
          _tmpAuditData = null;
        } else {
          _tmpAuditData = _cursor.getString(_cursorIndexOfAuditData);
        }
        _item.setAuditData(_tmpAuditData);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the entity stores only int and String fields, which need no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
