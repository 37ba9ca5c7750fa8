/*
 * Stores and reads KeyHistoryBean rows in one SQLite table through Room. Writes go through a
 * compiled insert-or-replace adapter, a delete-by-id adapter and a shared delete-all statement.
 * Reads build a fresh bean for each result row. Every write runs in its own transaction on the
 * RoomDatabase held in __db, so a failure partway through an array save or delete leaves none of
 * it committed. Each read acquires a pooled query, binds its arguments by position, walks the
 * cursor, then closes the cursor and releases the query in a finally block. save returns SQLite
 * row ids that findByRowId looks up, while findById and findByIds match the id column.
 */
package com.dranolix.mobile.app.database.keyhistory.dao;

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

import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements KeyHistoryDao against a single RoomDatabase. The three statement helpers are built
 * once in the constructor and reused by every write. Each read builds its own query object per
 * call, so reads share no mutable state with each other.
 */
@SuppressWarnings("unchecked")
public final class KeyHistoryDao_Impl implements KeyHistoryDao {
  /**
   * Database that runs every statement and transaction in this class. The adapters below are
   * created with this same instance, so their writes join the transactions opened by the methods
   * here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert-or-replace SQL and the code that binds one bean per execution. Both save
   * overloads use it, so changing the column list here changes what both of them write.
   */
  private final EntityInsertionAdapter<KeyHistoryBean> __insertionAdapterOfKeyHistoryBean;

  /**
   * Deletes by the id column only. Every other field of the bean passed in is ignored, so a bean
   * needs nothing but a correct id to remove its row.
   */
  private final EntityDeletionOrUpdateAdapter<KeyHistoryBean> __deletionAdapterOfKeyHistoryBean;

  /**
   * Reusable statement that empties the whole table. Each acquire must be paired with a release so
   * the compiled statement is handed back for the next delete() call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Wires the three helpers to the given database. Nothing is executed against the database here;
   * each helper only holds the SQL that its createQuery returns.
   */
  public KeyHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyHistoryBean = new EntityInsertionAdapter<KeyHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a key, such as one with the same id,
        // and writes the new values in its place. nullif(?, 0) turns a bound id of 0 into NULL, so
        // key 0 is never written as such; when id is an INTEGER PRIMARY KEY, SQLite then picks the
        // key itself. For example, a bean with id 0 adds a new row, while a bean with id 5
        // overwrites an existing row 5.
        return "INSERT OR REPLACE INTO `KeyHistoryBean` (`id`,`user`,`machineSerialNumber`,`machineVariant`,`data`,`historyTypeId`,`version`,`encryptionType`,`aliasTypeId`,`cardInstanceId`,`cardInstanceAlias`,`seriesId`,`seriesAlias`,`code`,`keyBlankId`,`bittings`,`kindOfSearchId`,`details`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 18 placeholders in the same order as the column list in createQuery. Index n
      // here must name the n-th column there, or values land in the wrong columns. Nullable fields
      // are checked first because a null has to go through bindNull rather than bindString or
      // bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, KeyHistoryBean value) {
        // id is bound with no null check because the bean exposes it as a primitive number. The
        // nullif in the SQL then decides whether this value is kept or replaced by NULL.
        stmt.bindLong(1, value.getId());
        // If user is null, the column stores NULL, and every find overload filters on user, so
        // such a row never appears in their results.
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        // machineSerialNumber and machineVariant are bound at positions 3 and 4. Both are also
        // filter columns, so a null in either one hides the row from the find overloads that
        // compare that column.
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
        // historyTypeId is bound unconditionally as a number. The find overloads that take an int
        // historyTypeId compare against exactly this stored value.
        stmt.bindLong(6, value.getHistoryTypeId());
        if (value.getVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersion());
        }
        // From here on, the nullable numeric fields bind with bindLong only when set. A null
        // therefore stays NULL in the table and, thanks to the isNull checks in the reads, comes
        // back as null rather than 0.
        if (value.getEncryptionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEncryptionType());
        }
        if (value.getAliasTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAliasTypeId());
        }
        if (value.getCardInstanceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCardInstanceId());
        }
        if (value.getCardInstanceAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCardInstanceAlias());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSeriesId());
        }
        if (value.getSeriesAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSeriesAlias());
        }
        if (value.getCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCode());
        }
        if (value.getKeyBlankId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getKeyBlankId());
        }
        if (value.getBittings() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBittings());
        }
        if (value.getKindOfSearchId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getKindOfSearchId());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDetails());
        }
      }
    };
    this.__deletionAdapterOfKeyHistoryBean = new EntityDeletionOrUpdateAdapter<KeyHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound. The statement removes the rows whose id equals the
        // bean's id; if no row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `KeyHistoryBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyHistoryBean value) {
        // The bean's id is the sole input to the delete, so two beans with the same id but
        // different contents delete the same row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing this removes every row of KeyHistoryBean
        // regardless of user, machine or history type.
        final String _query = "DELETE FROM KeyHistoryBean";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one bean and returns the SQLite row id of the written row, which
   * findByRowId accepts. The transaction wraps the single insert, so an exception leaves nothing
   * committed.
   */
  @Override
  public Long save(final KeyHistoryBean archiveBean) {
    // Room's guard against making this blocking call inside a suspending transaction. It runs
    // before any work starts, so a misuse fails without touching the table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the bean through the adapter's bind method, runs the statement and
      // returns the new row's id. With OR REPLACE, saving over an existing id still returns the id
      // of the row just written.
      final Long _result = __insertionAdapterOfKeyHistoryBean.insertAndReturnId(archiveBean);
      // Marks the transaction for commit. This line is reached only if the insert returned
      // normally, so endTransaction in the finally block commits on success and rolls back on any
      // exception.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every bean in one transaction and returns their row ids in argument order. For example,
   * save(a, b, c) yields a Long[3] whose element 1 is b's row id. If any insert throws, none of
   * the array is committed.
   */
  @Override
  public Long[] save(final KeyHistoryBean... archiveBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per bean, in argument order, and the ids are collected into a
      // boxed Long array whose length equals the number of beans.
      final Long[] _result = __insertionAdapterOfKeyHistoryBean.insertAndReturnIdsArrayBox(archiveBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the bean's id, in its own transaction. The affected-row count from
   * handle is discarded, so a caller cannot tell whether any row matched.
   */
  @Override
  public void delete(final KeyHistoryBean archiveBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id into the DELETE and executes it once.
      __deletionAdapterOfKeyHistoryBean.handle(archiveBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row for each bean's id inside one transaction. If an exception interrupts the
   * loop, the transaction rolls back and none of the rows are removed.
   */
  @Override
  public void delete(final KeyHistoryBean... archiveBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each bean in array order. A duplicate id simply runs
      // the delete twice, and the second run removes nothing.
      __deletionAdapterOfKeyHistoryBean.handleMultiple(archiveBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table. The shared statement is acquired before the transaction opens and released
   * in finally after endTransaction, so it is returned for reuse even when the delete throws.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The number of affected rows returned here is dropped, so the method reports nothing about
      // how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is the last step, after endTransaction, so the statement is not handed back while
      // its transaction is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list, in whatever order SQLite returns them, since the query has no
   * ORDER BY. An empty table yields an empty list, never null. Unlike the other reads, this one
   * names each column with an alias and then reads by fixed position.
   */
  @Override
  public List<KeyHistoryBean> findAll() {
    // Columns are listed in an explicit order because the loop below reads them by indexes 0 to
    // 17. Adding, removing or reordering a column here without moving the matching getInt or
    // getString index would send values to the wrong setters.
    final String _sql = "SELECT `KeyHistoryBean`.`id` AS `id`, `KeyHistoryBean`.`user` AS `user`, `KeyHistoryBean`.`machineSerialNumber` AS `machineSerialNumber`, `KeyHistoryBean`.`machineVariant` AS `machineVariant`, `KeyHistoryBean`.`data` AS `data`, `KeyHistoryBean`.`historyTypeId` AS `historyTypeId`, `KeyHistoryBean`.`version` AS `version`, `KeyHistoryBean`.`encryptionType` AS `encryptionType`, `KeyHistoryBean`.`aliasTypeId` AS `aliasTypeId`, `KeyHistoryBean`.`cardInstanceId` AS `cardInstanceId`, `KeyHistoryBean`.`cardInstanceAlias` AS `cardInstanceAlias`, `KeyHistoryBean`.`seriesId` AS `seriesId`, `KeyHistoryBean`.`seriesAlias` AS `seriesAlias`, `KeyHistoryBean`.`code` AS `code`, `KeyHistoryBean`.`keyBlankId` AS `keyBlankId`, `KeyHistoryBean`.`bittings` AS `bittings`, `KeyHistoryBean`.`kindOfSearchId` AS `kindOfSearchId`, `KeyHistoryBean`.`details` AS `details` FROM KeyHistoryBean";
    // The query has no placeholders, so the argument count is zero. The query object comes from
    // Room's pool and is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without Room copying it first, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count only sizes the list up front; it does not limit how many items are
      // added.
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does nothing
      // for an empty cursor.
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        // A fresh bean is created for each row, so the returned objects are independent. Changing
        // one affects neither the others nor the table until it is passed to save.
        _item = new KeyHistoryBean();
        final int _tmpId;
        // id is read as a primitive int with no isNull check. The Android cursor returns 0 for a
        // NULL cell, so such a row would come back with id 0.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpUser;
        // Text columns go through isNull before getString, so a SQL NULL is always set on the bean
        // as a Java null.
        if (_cursor.isNull(1)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(1);
        }
        _item.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(2)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(2);
        }
        _item.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(3)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(3);
        }
        _item.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(4)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(4);
        }
        _item.setData(_tmpData);
        final int _tmpHistoryTypeId;
        // historyTypeId, like id, is read straight into an int with no null test.
        _tmpHistoryTypeId = _cursor.getInt(5);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(6)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(6);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        // Integer-typed fields need the isNull test, because getInt alone turns a NULL into 0.
        // With the test, a stored 0 comes back as Integer 0 and a NULL comes back as null, so the
        // bean can tell the two apart.
        if (_cursor.isNull(7)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(7);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(8)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(8);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(9)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(9);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(10)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(10);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(11)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(11);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(12)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(12);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(13)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(13);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(14)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(14);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(15)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(15);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(16)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(16);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(17)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(17);
        }
        _item.setDetails(_tmpDetails);
        // Beans are appended in cursor order. The list is returned only after the cursor has been
        // fully walked.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws, so a
      // failed read holds on to neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the row whose id equals idToFind and maps it, or returns null when no row matches.
   * LIMIT 1 caps the result at one row, so only the first match is read even if several rows share
   * the id.
   */
  @Override
  public KeyHistoryBean findById(final int idToFind) {
    // SELECT * returns columns in the table's own order, so the code below finds each index by
    // name rather than by position.
    final String _sql = "SELECT * FROM KeyHistoryBean where id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder numbering starts at 1. The int is widened to long because bindLong is the only
    // integer bind call.
    _statement.bindLong(_argIndex, idToFind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the named column is absent from the cursor. A table
      // missing any of the 18 mapped columns therefore makes this read fail before any row is
      // touched.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final KeyHistoryBean _result;
      // moveToFirst returns false on an empty result, which sends the method to the null return
      // below. With LIMIT 1 there is never a second row to consider.
      if(_cursor.moveToFirst()) {
        _result = new KeyHistoryBean();
        final int _tmpId;
        // Fields are read one at a time and passed to their setters, using the indexes resolved
        // above, so the physical column order of the table does not matter here.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _result.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _result.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _result.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _result.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _result.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _result.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _result.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _result.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _result.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _result.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _result.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _result.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
      } else {
        // When no row matches, callers get null rather than an empty bean and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup follows the same order as in the list reads: the cursor is closed first, then the
      // query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id appears in idToFinds. Ids with no row are skipped without error,
   * and a repeated id still yields its row once, because IN only tests membership.
   */
  @Override
  public List<KeyHistoryBean> findByIds(final int[] idToFinds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the number of placeholders has to equal the array
    // length.
    _stringBuilder.append("SELECT * FROM KeyHistoryBean where id IN (");
    // The length is read before any database work, so a null array throws NullPointerException
    // here.
    final int _inputSize = idToFinds.length;
    // Appends one ? per id, separated by commas. For ids {3, 7, 9}, the finished SQL is SELECT *
    // FROM KeyHistoryBean where id IN (?,?,?). An empty array gives IN (), which SQLite accepts
    // and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count. The leading 0 counts fixed arguments placed
    // before the list, and this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at positions 1 to n in array order. With {3, 7, 9}, 3 goes to position 1, 7 to
    // position 2 and 9 to position 3.
    for (int _item : idToFinds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      // The list is sized from the cursor, so it can be shorter than idToFinds when some ids have
      // no row. Its order follows the cursor, not the order of the ids passed in.
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item_1;
        _item_1 = new KeyHistoryBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item_1.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _item_1.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _item_1.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item_1.setData(_tmpData);
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item_1.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item_1.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item_1.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item_1.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item_1.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item_1.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item_1.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item_1.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item_1.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item_1.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item_1.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item_1.setDetails(_tmpDetails);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose user, machineVariant and machineSerialNumber all equal the arguments.
   * Text is compared with SQL =, which under SQLite's default BINARY collation is case-sensitive.
   * For example, find("u", "A", "S1") skips rows of user u with variant A but serial S2.
   */
  @Override
  public List<KeyHistoryBean> find(final String user, final String machineVariant,
      final String machineSerialNumber) {
    // Placeholders are numbered left to right: user is 1, machineVariant is 2 and
    // machineSerialNumber is 3. The parameter list puts machineVariant before machineSerialNumber
    // in the same order as the SQL.
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since user = NULL is never true in SQL, passing null
    // here returns an empty list rather than the rows whose user is NULL.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The index is set explicitly before each bind, so each value's position is fixed by its place
    // in the SQL rather than by a running counter.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per query, outside the row loop, and reused for every
      // row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      // Every matching row is mapped with the same field-by-field code as findById. No
      // deduplication happens, so two rows with identical values produce two beans.
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        _item = new KeyHistoryBean();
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
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches like the three-argument form but without the serial number, so rows from every machine
   * serial of that user and variant are included. For any serial, its result contains everything
   * find(user, machineVariant, serial) would return.
   */
  @Override
  public List<KeyHistoryBean> find(final String user, final String machineVariant) {
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE user = ? AND machineVariant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // A null machineVariant, like a null user, makes the WHERE clause false for every row.
    if (machineVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineVariant);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 18 column indexes are resolved even though only two columns were filtered, so each
      // returned bean is fully populated.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        _item = new KeyHistoryBean();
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
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This is the broadest filter: every row whose user column equals the argument, across all
   * variants, serials and history types.
   */
  @Override
  public List<KeyHistoryBean> find(final String user) {
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user binds NULL and then matches nothing, including rows stored with a NULL user.
    // Such rows can only be reached through findAll, findById, findByIds or findByRowId, which do
    // not filter on user.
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
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        _item = new KeyHistoryBean();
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
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      // The caller owns the returned list; nothing in this class keeps a reference to it after the
      // method returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This is the narrowest filter: the three text fields plus historyTypeId, joined with AND, so a
   * row must match all four to be returned.
   */
  @Override
  public List<KeyHistoryBean> find(final String user, final String machineVariant,
      final String machineSerialNumber, final int historyTypeId) {
    // There are four placeholders, in the order user, machineVariant, machineSerialNumber,
    // historyTypeId, matching the count of 4 passed to acquire.
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND historyTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    if (machineSerialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineSerialNumber);
    }
    _argIndex = 4;
    // historyTypeId is a primitive int and is always bound as a number, so unlike the text
    // arguments it cannot turn the WHERE clause into a NULL comparison.
    _statement.bindLong(_argIndex, historyTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        _item = new KeyHistoryBean();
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
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally on both the normal path and the exception path. The list already
      // built is returned only on the normal path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches user, machineVariant and historyTypeId across every machine serial. Java overload
   * resolution picks this method for an int third argument: find(u, v, 3) calls it, while find(u,
   * v, "3") calls the serial-number form.
   */
  @Override
  public List<KeyHistoryBean> find(final String user, final String machineVariant,
      final int historyTypeId) {
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE user = ? AND machineVariant = ? AND historyTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    // Position 3 holds historyTypeId here, whereas in the three-string overload it holds the
    // serial number. Each method builds its own statement, so the two sets of bindings never mix.
    _statement.bindLong(_argIndex, historyTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        _item = new KeyHistoryBean();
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
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters only on user and historyTypeId, across every variant and serial. find(u, 2) returns
   * the rows of type 2 for u, while find(u, "2") resolves to the overload that treats "2" as a
   * machineVariant.
   */
  @Override
  public List<KeyHistoryBean> find(final String user, final int historyTypeId) {
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE user = ? AND historyTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // Bound with bindLong at position 2, directly after user. There is no null branch because an
    // int cannot be null.
    _statement.bindLong(_argIndex, historyTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<KeyHistoryBean> _result = new ArrayList<KeyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyHistoryBean _item;
        _item = new KeyHistoryBean();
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
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _item.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _item.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by SQLite's rowid, the value save returns, rather than by the id column. It
   * returns null when nothing matches or rowId is null. When id is declared INTEGER PRIMARY KEY,
   * rowid and id are the same value; otherwise they can differ.
   */
  @Override
  public KeyHistoryBean findByRowId(final Long rowId) {
    // rowid is SQLite's built-in row key and can be used without being a declared column. SELECT *
    // still returns only the declared columns, so the mapping below matches the other reads.
    final String _sql = "SELECT * FROM KeyHistoryBean WHERE rowid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rowId binds NULL, and rowid = NULL never holds, so the cursor is empty and the method
    // returns null without error.
    if (rowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Long is unboxed into bindLong's long parameter only on this branch, after the null
      // check, so the unboxing never sees null.
      _statement.bindLong(_argIndex, rowId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfHistoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTypeId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfSearchId");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final KeyHistoryBean _result;
      // LIMIT 1 means at most one row arrives; an unknown rowid leads to the else branch and a
      // null result.
      if(_cursor.moveToFirst()) {
        _result = new KeyHistoryBean();
        final int _tmpId;
        // From here, the row is mapped exactly as in findById; the only difference between the two
        // single-row lookups is the WHERE clause.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _result.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _result.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _result.setMachineVariant(_tmpMachineVariant);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final int _tmpHistoryTypeId;
        _tmpHistoryTypeId = _cursor.getInt(_cursorIndexOfHistoryTypeId);
        _result.setHistoryTypeId(_tmpHistoryTypeId);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _result.setEncryptionType(_tmpEncryptionType);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _result.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _result.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _result.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _result.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _result.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _result.setBittings(_tmpBittings);
        final Integer _tmpKindOfSearchId;
        if (_cursor.isNull(_cursorIndexOfKindOfSearchId)) {
          _tmpKindOfSearchId = null;
        } else {
          _tmpKindOfSearchId = _cursor.getInt(_cursorIndexOfKindOfSearchId);
        }
        _result.setKindOfSearchId(_tmpKindOfSearchId);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.setDetails(_tmpDetails);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every field maps directly
   * to a SQLite integer or text column through the bind calls and the cursor getters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
