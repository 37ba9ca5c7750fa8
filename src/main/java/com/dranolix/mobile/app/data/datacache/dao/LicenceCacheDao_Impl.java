/*
 * Implements the licence cache DAO on a Room database, storing LicenceCacheBean rows with an int
 * id, an int objId, and nullable objKey and obj strings. Writes go through a reusable insertion
 * adapter or through two shared prepared DELETE statements. Each write runs in its own
 * transaction, which commits only after setTransactionSuccessful. Reads build a pooled
 * RoomSQLiteQuery, bind any arguments, map every cursor row to a new bean, and release the cursor
 * and query in finally blocks. updateByObjKey calls the abstract parent inside one outer
 * transaction, so the parent's nested calls commit or roll back together.
 */
package com.dranolix.mobile.app.data.datacache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.data.datacache.bean.LicenceCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LicenceCacheDao_Impl extends LicenceCacheDao {
  // Database that every statement runs against; it also supplies the transaction calls wrapped
  // around each write.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, binding one bean per execution.
  private final EntityInsertionAdapter<LicenceCacheBean> __insertionAdapterOfLicenceCacheBean;

  // Shared statement that clears the whole table; it is acquired and released around each delete()
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that deletes rows by objKey; only delete(String) uses it.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public LicenceCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLicenceCacheBean = new EntityInsertionAdapter<LicenceCacheBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique or primary key before
        // writing the new one. nullif turns an id of 0 into NULL, so a bean left at id 0 is
        // written without an explicit key value.
        return "INSERT OR REPLACE INTO `LicenceCacheBean` (`id`,`objId`,`objKey`,`obj`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LicenceCacheBean value) {
        // Placeholders are 1-based and follow the column list order: id, objId, objKey, obj.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getObjId());
        // Null strings are bound with bindNull, because bindString does not accept null.
        if (value.getObjKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjKey());
        }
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
        final String _query = "DELETE FROM LicenceCacheBean";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LicenceCacheBean where objKey = (?)";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final List<LicenceCacheBean> regionCacheBeans) {
    // Room's guard against making this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each bean in list order within this one transaction and returns their row ids in
      // the same order, so three beans give a Long[3]. An empty list gives an empty array.
      final Long[] _result = __insertionAdapterOfLicenceCacheBean.insertAndReturnIdsArrayBox(regionCacheBeans);
      // Without this mark, endTransaction rolls back every insert in the batch, which is also what
      // happens if an exception is thrown part-way.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByObjKey(final String newObjKey,
      final List<LicenceCacheBean> licenceCacheBeans) {
    // Opened here so the parent method's own transactional calls nest inside it and take effect
    // only when this outer transaction ends successfully.
    __db.beginTransaction();
    try {
      super.updateByObjKey(newObjKey, licenceCacheBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and it must be released in finally so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even if the DELETE threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and objKey = NULL matches no row in SQL, so delete(null) removes
    // nothing.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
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
  public List<LicenceCacheBean> findAll() {
    // Columns are listed explicitly, so the loop below can read them at fixed positions 0 to 3
    // instead of looking them up by name.
    final String _sql = "SELECT `LicenceCacheBean`.`id` AS `id`, `LicenceCacheBean`.`objId` AS `objId`, `LicenceCacheBean`.`objKey` AS `objKey`, `LicenceCacheBean`.`obj` AS `obj` FROM LicenceCacheBean";
    // The query takes no bind arguments, and the pooled query object is handed back by release()
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<LicenceCacheBean> _result = new ArrayList<LicenceCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LicenceCacheBean _item;
        _item = new LicenceCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpObjId;
        _tmpObjId = _cursor.getInt(1);
        _item.setObjId(_tmpObjId);
        final String _tmpObjKey;
        // objKey and obj may be NULL in the table; such values are kept as null fields on the
        // bean.
        if (_cursor.isNull(2)) {
          _tmpObjKey = null;
        } else {
          _tmpObjKey = _cursor.getString(2);
        }
        _item.setObjKey(_tmpObjKey);
        final String _tmpObj;
        if (_cursor.isNull(3)) {
          _tmpObj = null;
        } else {
          _tmpObj = _cursor.getString(3);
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
  public List<LicenceCacheBean> findByObjKeys(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM LicenceCacheBean where objKey IN (");
    // ids must not be null, because a null list throws NullPointerException here.
    final int _inputSize = ids.size();
    // Adds one comma-separated ? per id, so ids ["a","b","c"] give IN (?,?,?) with _argCount 3. An
    // empty list gives IN (), which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at positions 1 to n in list order. A null id binds NULL, which matches
    // nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not fix the column order, so each index is looked up by name, and a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "objId");
      final int _cursorIndexOfObjKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objKey");
      final int _cursorIndexOfObj = CursorUtil.getColumnIndexOrThrow(_cursor, "obj");
      final List<LicenceCacheBean> _result = new ArrayList<LicenceCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LicenceCacheBean _item_1;
        _item_1 = new LicenceCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpObjId;
        _tmpObjId = _cursor.getInt(_cursorIndexOfObjId);
        _item_1.setObjId(_tmpObjId);
        final String _tmpObjKey;
        if (_cursor.isNull(_cursorIndexOfObjKey)) {
          _tmpObjKey = null;
        } else {
          _tmpObjKey = _cursor.getString(_cursorIndexOfObjKey);
        }
        _item_1.setObjKey(_tmpObjKey);
        final String _tmpObj;
        if (_cursor.isNull(_cursorIndexOfObj)) {
          _tmpObj = null;
        } else {
          _tmpObj = _cursor.getString(_cursorIndexOfObj);
        }
        _item_1.setObj(_tmpObj);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LicenceCacheBean> findByObjKey(final String licenceId) {
    // Returns every row that shares the key, so all duplicates of one objKey come back. A null
    // licenceId matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM LicenceCacheBean where objKey = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (licenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, licenceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "objId");
      final int _cursorIndexOfObjKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objKey");
      final int _cursorIndexOfObj = CursorUtil.getColumnIndexOrThrow(_cursor, "obj");
      final List<LicenceCacheBean> _result = new ArrayList<LicenceCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LicenceCacheBean _item;
        _item = new LicenceCacheBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpObjId;
        _tmpObjId = _cursor.getInt(_cursorIndexOfObjId);
        _item.setObjId(_tmpObjId);
        final String _tmpObjKey;
        if (_cursor.isNull(_cursorIndexOfObjKey)) {
          _tmpObjKey = null;
        } else {
          _tmpObjKey = _cursor.getString(_cursorIndexOfObjKey);
        }
        _item.setObjKey(_tmpObjKey);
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

  public static List<Class<?>> getRequiredConverters() {
    // Every column is an int or a string, so no type converters are needed.
    return Collections.emptyList();
  }
}
