/*
 * Stores and reads ArchiveSubGroupBean rows in one SQLite table through Room, implementing
 * ArchiveSubGroupDao over the RoomDatabase given to the constructor. Writes go through three
 * entity adapters and one shared statement, all built once in the constructor. Each write method
 * wraps its work in its own transaction, so a failure partway through a batch rolls the whole
 * batch back. Each read acquires a pooled RoomSQLiteQuery, binds arguments by 1-based position,
 * runs it through DBUtil.query and copies each cursor row field by field into a new bean, mapping
 * SQL NULL to Java null for every text column. Every query and write method first calls
 * assertNotSuspendingTransaction, blocks the calling thread until it finishes, and, for reads,
 * closes the cursor and releases the pooled query in a finally block.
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

import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set only in the constructor, so no field is reassigned afterwards.
 * Per-call state such as bound queries, cursors and result lists lives in local variables of each
 * method.
 */
@SuppressWarnings("unchecked")
public final class ArchiveSubGroupDao_Impl implements ArchiveSubGroupDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. It
   * also supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that
   * frame each write method.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by both save overloads. Its statement is INSERT OR REPLACE, so saving a
   * bean whose id matches an existing row overwrites that row instead of failing with a constraint
   * error.
   */
  private final EntityInsertionAdapter<ArchiveSubGroupBean> __insertionAdapterOfArchiveSubGroupBean;

  /**
   * Delete adapter that matches rows only by id. Every other field of the bean passed in is
   * ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<ArchiveSubGroupBean> __deletionAdapterOfArchiveSubGroupBean;

  /**
   * Update adapter that finds the row by id and rewrites all ten columns from the bean, including
   * columns whose getters return null.
   */
  private final EntityDeletionOrUpdateAdapter<ArchiveSubGroupBean> __updateAdapterOfArchiveSubGroupBean;

  /**
   * Reusable statement that removes every row of the table. Only the no-argument delete() uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the SQL text and binding logic for each write path once. Room prepares each statement
   * against __db when it is first acquired and reuses it on later calls instead of parsing the SQL
   * again.
   */
  public ArchiveSubGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArchiveSubGroupBean = new EntityInsertionAdapter<ArchiveSubGroupBean>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders map one-to-one, in order, to bind positions 1–10 below. nullif(?,
        // 0) turns an id of 0 into NULL. A bean whose id is still 0 is therefore stored with a
        // NULL id, which SQLite replaces with a new rowid when id is the table's integer primary
        // key. An id of 7 instead targets row 7 and replaces it if it exists.
        return "INSERT OR REPLACE INTO `ArchiveSubGroupBean` (`id`,`idGroup`,`user`,`machineSerialNumber`,`machineVariant`,`name`,`description`,`createData`,`modifyData`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveSubGroupBean value) {
        // The raw id is bound here; the nullif in the SQL, not this code, handles the zero case.
        stmt.bindLong(1, value.getId());
        // idGroup is bound as a number without a null check, unlike the text columns that follow.
        stmt.bindLong(2, value.getIdGroup());
        // bindString does not accept null, so each text field binds SQL NULL explicitly when its
        // getter returns null. The same pattern repeats for positions 4 to 10.
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser());
        }
        if (value.getMachineSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMachineSerialNumber());
        }
        if (value.getMachineVariant() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMachineVariant());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getCreateData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateData());
        }
        if (value.getModifyData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifyData());
        }
        // Position 10 is the last placeholder. The count and order of bind calls must match the
        // column list in createQuery, or values would land in the wrong columns.
        if (value.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersion());
        }
      }
    };
    this.__deletionAdapterOfArchiveSubGroupBean = new EntityDeletionOrUpdateAdapter<ArchiveSubGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only. A bean whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `ArchiveSubGroupBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveSubGroupBean value) {
        // Only the key is bound, because the DELETE has a single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfArchiveSubGroupBean = new EntityDeletionOrUpdateAdapter<ArchiveSubGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Positions 1–10 fill the SET list and position 11 fills the WHERE clause. OR ABORT makes
        // a constraint violation throw, which leaves the calling method's transaction unmarked so
        // endTransaction rolls it back. Example: a bean with id 5 yields SET `id` = 5, … WHERE
        // `id` = 5. If no row 5 exists, nothing changes.
        return "UPDATE OR ABORT `ArchiveSubGroupBean` SET `id` = ?,`idGroup` = ?,`user` = ?,`machineSerialNumber` = ?,`machineVariant` = ?,`name` = ?,`description` = ?,`createData` = ?,`modifyData` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveSubGroupBean value) {
        // Position 1 receives the same id as position 11, so an update rewrites the key with its
        // current value and never moves a row to a different id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdGroup());
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser());
        }
        if (value.getMachineSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMachineSerialNumber());
        }
        if (value.getMachineVariant() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMachineVariant());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getCreateData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateData());
        }
        if (value.getModifyData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifyData());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersion());
        }
        // The WHERE key comes last because it follows all ten SET placeholders in the SQL text.
        // Moving this bind would shift every column value by one position.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so executing it removes every row in the table.
        final String _query = "DELETE FROM ArchiveSubGroupBean";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid of the inserted or replaced row as reported by insertAndReturnId, which is
   * the value findByRowId accepts. The single insert still runs inside an explicit transaction so
   * that commit and rollback follow the same pattern as the batch version.
   */
  @Override
  public Long save(final ArchiveSubGroupBean archiveSubGroupBean) {
    // Fails fast when called while a suspending Room transaction is active, because this blocking
    // call would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfArchiveSubGroupBean.insertAndReturnId(archiveSubGroupBean);
      // Marks the transaction for commit. Without this call, endTransaction in the finally block
      // would roll back the insert that just ran.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, committing only when setTransactionSuccessful was
      // reached. If the insert throws, control skips the success mark and the change is discarded.
      __db.endTransaction();
    }
  }

  /**
   * Inserts all beans in one transaction and returns one rowid per bean in argument order. If any
   * insert throws, the rows already inserted in this call are rolled back and no array is
   * returned. An empty argument list inserts nothing and yields an empty array.
   */
  @Override
  public Long[] save(final ArchiveSubGroupBean... archiveSubGroupBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfArchiveSubGroupBean.insertAndReturnIdsArrayBox(archiveSubGroupBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the bean's id. The affected-row count from handle is
   * discarded, so callers cannot tell whether a row was actually removed.
   */
  @Override
  public void delete(final ArchiveSubGroupBean archiveSubGroupBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArchiveSubGroupBean.handle(archiveSubGroupBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean's row by id inside one transaction. A failure on any bean rolls back the
   * deletions already made in this call. Ids that match no row are skipped without error.
   */
  @Override
  public void delete(final ArchiveSubGroupBean... archiveSubGroupBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArchiveSubGroupBean.handleMultiple(archiveSubGroupBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matching the bean's id. The affected-row count from handle is discarded, so
   * an id that matches nothing passes silently.
   */
  @Override
  public void update(final ArchiveSubGroupBean archiveSubGroupBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArchiveSubGroupBean.handle(archiveSubGroupBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies each update in turn inside one transaction, so either all updates commit or, if one
   * throws, none do.
   */
  @Override
  public void update(final ArchiveSubGroupBean... archiveSubGroupBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArchiveSubGroupBean.handleMultiple(archiveSubGroupBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one statement. The shared statement is acquired before the transaction
   * begins and released in the finally block after endTransaction, so it is handed back for reuse
   * even when the delete throws.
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
      // Releasing after endTransaction keeps the statement held for the whole transaction, so
      // another caller cannot reuse it mid-delete.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Reads every row with no WHERE or ORDER BY, so the list order is whatever SQLite returns. An
   * empty table yields an empty list, not null.
   */
  @Override
  public List<ArchiveSubGroupBean> findAll() {
    // Columns are listed explicitly in a fixed order, which is why the loop below reads them by
    // literal index 0–9 rather than by name. For example, index 3 is machineSerialNumber and index
    // 4 is machineVariant. Reordering this list requires changing every index in the loop to
    // match.
    final String _sql = "SELECT `ArchiveSubGroupBean`.`id` AS `id`, `ArchiveSubGroupBean`.`idGroup` AS `idGroup`, `ArchiveSubGroupBean`.`user` AS `user`, `ArchiveSubGroupBean`.`machineSerialNumber` AS `machineSerialNumber`, `ArchiveSubGroupBean`.`machineVariant` AS `machineVariant`, `ArchiveSubGroupBean`.`name` AS `name`, `ArchiveSubGroupBean`.`description` AS `description`, `ArchiveSubGroupBean`.`createData` AS `createData`, `ArchiveSubGroupBean`.`modifyData` AS `modifyData`, `ArchiveSubGroupBean`.`version` AS `version` FROM ArchiveSubGroupBean";
    // The query takes 0 bind arguments because it has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false for the copy flag returns the live cursor rather than an in-memory copy, and
    // null means no cancellation signal. The cursor must therefore be closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list with the cursor's row count so adding rows does not trigger a resize.
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item;
        _item = new ArchiveSubGroupBean();
        // id and idGroup are read with getInt and have no isNull check, unlike the eight text
        // columns that follow.
        _item.setId(_cursor.getInt(0));
        _item.setIdGroup(_cursor.getInt(1));
        if (_cursor.isNull(2)) {
          _item.setUser(null);
        } else {
          _item.setUser(_cursor.getString(2));
        }
        if (_cursor.isNull(3)) {
          _item.setMachineSerialNumber(null);
        } else {
          _item.setMachineSerialNumber(_cursor.getString(3));
        }
        if (_cursor.isNull(4)) {
          _item.setMachineVariant(null);
        } else {
          _item.setMachineVariant(_cursor.getString(4));
        }
        if (_cursor.isNull(5)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(5));
        }
        if (_cursor.isNull(6)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(6));
        }
        if (_cursor.isNull(7)) {
          _item.setCreateData(null);
        } else {
          _item.setCreateData(_cursor.getString(7));
        }
        if (_cursor.isNull(8)) {
          _item.setModifyData(null);
        } else {
          _item.setModifyData(_cursor.getString(8));
        }
        if (_cursor.isNull(9)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(9));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so they happen even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single row whose id equals idToFind, or null when none exists. LIMIT 1 stops the
   * scan at the first match.
   */
  @Override
  public ArchiveSubGroupBean findById(final int idToFind) {
    // SELECT * leaves column positions to the table definition, so the code below looks each
    // column up by name instead of assuming an order.
    final String _sql = "SELECT * FROM ArchiveSubGroupBean where id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at position 1, the query's only placeholder.
    _statement.bindLong(_argIndex, idToFind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks the named column. A missing column therefore fails
      // before any row is read, not midway through mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final ArchiveSubGroupBean _result;
      // moveToFirst returns false when the query matched no row, which selects the null branch
      // below.
      if(_cursor.moveToFirst()) {
        _result = new ArchiveSubGroupBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _result.setUser(null);
        } else {
          _result.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _result.setMachineSerialNumber(null);
        } else {
          _result.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _result.setMachineVariant(null);
        } else {
          _result.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _result.setCreateData(null);
        } else {
          _result.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _result.setModifyData(null);
        } else {
          _result.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.setVersion(null);
        } else {
          _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
      } else {
        // A missing id yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds an IN list with one placeholder per array element. Example: [4, 9, 9] produces "IN
   * (?,?,?)" with 4, 9 and 9 bound at positions 1–3. Row 9 comes back once, because IN matches
   * each row at most once. Result order is not tied to array order, and ids with no row are simply
   * absent from the list.
   */
  @Override
  public List<ArchiveSubGroupBean> findByIds(final int[] idToFinds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ArchiveSubGroupBean where id IN (");
    // Reading length dereferences the array, so a null array throws NullPointerException before
    // any SQL is built.
    final int _inputSize = idToFinds.length;
    // appendPlaceholders writes _inputSize question marks separated by commas. With an empty
    // array, no placeholders are written and no arguments are bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Zero fixed arguments plus one per id. This must equal the number of placeholders written
    // above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids from position 1 upward in array order, matching the placeholder order in the IN
    // list.
    for (int _item : idToFinds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // From here on, mapping matches findById except that every matching row is collected instead
      // of only the first.
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item_1;
        _item_1 = new ArchiveSubGroupBean();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _item_1.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item_1.setUser(null);
        } else {
          _item_1.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _item_1.setMachineSerialNumber(null);
        } else {
          _item_1.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _item_1.setMachineVariant(null);
        } else {
          _item_1.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.setName(null);
        } else {
          _item_1.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _item_1.setCreateData(null);
        } else {
          _item_1.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _item_1.setModifyData(null);
        } else {
          _item_1.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item_1.setVersion(null);
        } else {
          _item_1.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows where user, machineVariant and machineSerialNumber all match. A null argument
   * binds SQL NULL, and "column = NULL" is never true in SQL. A null argument therefore yields an
   * empty list, even for rows whose column is NULL.
   */
  @Override
  public List<ArchiveSubGroupBean> findGroup(final String user,
      final String machineVariant, final String machineSerialNumber) {
    // Placeholder order here is user, machineVariant, machineSerialNumber. The three bind
    // positions below follow this SQL order.
    final String _sql = "SELECT * FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Each argument's position is set explicitly before binding, so reordering the binding blocks
    // does not shift positions.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Each row is mapped by column name, as in findByIds, so the column order of the table does
      // not matter here.
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item;
        _item = new ArchiveSubGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item.setUser(null);
        } else {
          _item.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _item.setMachineSerialNumber(null);
        } else {
          _item.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _item.setMachineVariant(null);
        } else {
          _item.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _item.setCreateData(null);
        } else {
          _item.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _item.setModifyData(null);
        } else {
          _item.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on user and machineVariant only, so the result includes rows for every serial number.
   * A null in either argument yields an empty list, as with findGroup.
   */
  @Override
  public List<ArchiveSubGroupBean> find(final String user, final String machineVariant) {
    final String _sql = "SELECT * FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ?";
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
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item;
        _item = new ArchiveSubGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item.setUser(null);
        } else {
          _item.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _item.setMachineSerialNumber(null);
        } else {
          _item.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _item.setMachineVariant(null);
        } else {
          _item.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _item.setCreateData(null);
        } else {
          _item.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _item.setModifyData(null);
        } else {
          _item.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on user alone. A null user binds NULL, which matches no row, so the list is empty.
   */
  @Override
  public List<ArchiveSubGroupBean> find(final String user) {
    final String _sql = "SELECT * FROM ArchiveSubGroupBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item;
        _item = new ArchiveSubGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item.setUser(null);
        } else {
          _item.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _item.setMachineSerialNumber(null);
        } else {
          _item.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _item.setMachineVariant(null);
        } else {
          _item.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _item.setCreateData(null);
        } else {
          _item.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _item.setModifyData(null);
        } else {
          _item.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows matching all three values. COUNT(*) always returns exactly one row, so the else
   * branch returning 0 only covers a cursor without rows. A null argument gives 0, since "= NULL"
   * never matches.
   */
  @Override
  public int count(final String user, final String machineVariant,
      final String machineSerialNumber) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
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
    if (machineSerialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineSerialNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, holding the count.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows matching user and machineVariant across all serial numbers. This is the count that
   * corresponds to the list returned by find(user, machineVariant).
   */
  @Override
  public int count(final String user, final String machineVariant) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ?";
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
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows for user. A null user gives 0 for the same NULL comparison reason as the other
   * filters.
   */
  @Override
  public int count(final String user) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveSubGroupBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for user and machineVariant that belong to idGroup, across every serial number.
   * idGroup is bound as a number at position 3 without a null case, while the two strings may bind
   * NULL and then match nothing.
   */
  @Override
  public List<ArchiveSubGroupBean> findByGroup(final String user, final String machineVariant,
      final int idGroup) {
    final String _sql = "SELECT * FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ? AND idGroup = ?";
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
    // Position 3 is the idGroup placeholder, which comes last in the WHERE clause.
    _statement.bindLong(_argIndex, idGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item;
        _item = new ArchiveSubGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item.setUser(null);
        } else {
          _item.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _item.setMachineSerialNumber(null);
        } else {
          _item.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _item.setMachineVariant(null);
        } else {
          _item.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _item.setCreateData(null);
        } else {
          _item.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _item.setModifyData(null);
        } else {
          _item.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the three-argument findByGroup but also requires machineSerialNumber to match. The
   * four bind positions follow the SQL order: user, machineVariant, machineSerialNumber, idGroup.
   */
  @Override
  public List<ArchiveSubGroupBean> findByGroup(final String user, final String machineVariant,
      final String machineSerialNumber, final int idGroup) {
    final String _sql = "SELECT * FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ?";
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
    // idGroup is the fourth and last placeholder, bound as a number.
    _statement.bindLong(_argIndex, idGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<ArchiveSubGroupBean> _result = new ArrayList<ArchiveSubGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveSubGroupBean _item;
        _item = new ArchiveSubGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item.setUser(null);
        } else {
          _item.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _item.setMachineSerialNumber(null);
        } else {
          _item.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _item.setMachineVariant(null);
        } else {
          _item.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _item.setCreateData(null);
        } else {
          _item.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _item.setModifyData(null);
        } else {
          _item.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows the three-argument findByGroup would return, using the same WHERE clause and
   * bind order.
   */
  @Override
  public int countByGroup(final String user, final String machineVariant, final int idGroup) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ? AND idGroup = ?";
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
    _statement.bindLong(_argIndex, idGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows the four-argument findByGroup would return. The bind order is user,
   * machineVariant, machineSerialNumber, idGroup.
   */
  @Override
  public int countByGroup(final String user, final String machineVariant,
      final String machineSerialNumber, final int idGroup) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveSubGroupBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ?";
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
    _statement.bindLong(_argIndex, idGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a row up by SQLite's rowid rather than the id column, which is the value the save
   * methods return. A null rowId binds NULL, which matches no row, so the method returns null.
   */
  @Override
  public ArchiveSubGroupBean findByRowId(final Long rowId) {
    // rowid is the table's implicit row key. It does not appear in the column list read below, so
    // only the ten bean columns are mapped.
    final String _sql = "SELECT * FROM ArchiveSubGroupBean WHERE rowid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rowId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final ArchiveSubGroupBean _result;
      // No matching rowid leads to the null branch, just as a missing id does in findById.
      if(_cursor.moveToFirst()) {
        _result = new ArchiveSubGroupBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdGroup(_cursor.getInt(_cursorIndexOfIdGroup));
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _result.setUser(null);
        } else {
          _result.setUser(_cursor.getString(_cursorIndexOfUser));
        }
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _result.setMachineSerialNumber(null);
        } else {
          _result.setMachineSerialNumber(_cursor.getString(_cursorIndexOfMachineSerialNumber));
        }
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _result.setMachineVariant(null);
        } else {
          _result.setMachineVariant(_cursor.getString(_cursorIndexOfMachineVariant));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _result.setCreateData(null);
        } else {
          _result.setCreateData(_cursor.getString(_cursorIndexOfCreateData));
        }
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _result.setModifyData(null);
        } else {
          _result.setModifyData(_cursor.getString(_cursorIndexOfModifyData));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.setVersion(null);
        } else {
          _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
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
   * Returns an empty list because every column is bound and read directly as a number or a String,
   * so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
