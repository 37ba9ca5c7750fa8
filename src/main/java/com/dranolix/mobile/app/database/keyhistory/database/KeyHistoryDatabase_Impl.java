/*
 * Room implementation of the key history database. It opens a single-table SQLite file, creates
 * the KeyHistoryBean table on first use and checks the table's shape against the expected columns
 * on every open. createOpenHelper wires the schema callbacks into the open helper supplied by the
 * configuration, and onOpen hands the live database to the base class and starts change tracking.
 * The DAO is built lazily and shared, and clearAllTables empties the table in one transaction
 * before compacting the file.
 */
package com.dranolix.mobile.app.database.keyhistory.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranolix.mobile.app.database.keyhistory.dao.KeyHistoryDao;
import com.dranolix.mobile.app.database.keyhistory.dao.KeyHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the history of cut and decoded keys, written in the form of CacheDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyHistoryDatabase_Impl extends KeyHistoryDatabase {
  // Volatile so that the double-checked lock in keyHistoryDao publishes one fully built DAO to
  // every thread.
  private volatile KeyHistoryDao _keyHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 with no migrations. The hash written into room_master_table must equal the
    // identity hash passed to RoomOpenHelper below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must match onValidateSchema exactly: id is the only primary key,
        // historyTypeId is the only other NOT NULL column, and every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyHistoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `machineSerialNumber` TEXT, `machineVariant` TEXT, `data` TEXT, `historyTypeId` INTEGER NOT NULL, `version` TEXT, `encryptionType` INTEGER, `aliasTypeId` INTEGER, `cardInstanceId` INTEGER, `cardInstanceAlias` INTEGER, `seriesId` INTEGER, `seriesAlias` INTEGER, `code` TEXT, `keyBlankId` INTEGER, `bittings` TEXT, `kindOfSearchId` INTEGER, `details` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        // INSERT OR REPLACE means that recreating the tables rewrites the one master row instead
        // of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b1b5d54963ed877e4b3dd7b4dc0bccf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration: the table is dropped first, then
        // each registered callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `KeyHistoryBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored on the base class before the tracker starts, since the
        // invalidation tracker and DAO queries go through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Migration hook only; this schema has no FTS tables, so there are no sync triggers to
        // drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table shape is built fresh on every open; the capacity 18 matches the
        // eighteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsKeyHistoryBean = new HashMap<String, TableInfo.Column>(18);
        // Arguments are the name, the SQL type, the NOT NULL flag, the position in the primary key
        // (1 for id, 0 for columns outside the key), the default value and the origin.
        _columnsKeyHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("machineSerialNumber", new TableInfo.Column("machineSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("machineVariant", new TableInfo.Column("machineVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("historyTypeId", new TableInfo.Column("historyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("encryptionType", new TableInfo.Column("encryptionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("aliasTypeId", new TableInfo.Column("aliasTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("cardInstanceId", new TableInfo.Column("cardInstanceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("cardInstanceAlias", new TableInfo.Column("cardInstanceAlias", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("seriesAlias", new TableInfo.Column("seriesAlias", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("keyBlankId", new TableInfo.Column("keyBlankId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("bittings", new TableInfo.Column("bittings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("kindOfSearchId", new TableInfo.Column("kindOfSearchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyHistoryBean.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // There are no foreign keys or indices, so the found table must have none either for
        // equals to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyHistoryBean = new TableInfo("KeyHistoryBean", _columnsKeyHistoryBean, _foreignKeysKeyHistoryBean, _indicesKeyHistoryBean);
        // Reads the actual columns, keys and indices of the table from the opened file.
        final TableInfo _existingKeyHistoryBean = TableInfo.read(_db, "KeyHistoryBean");
        // Any difference fails validation, such as an extra column or a changed NOT NULL flag; the
        // message holds both shapes so the mismatch can be read from the error Room raises.
        if (!_infoKeyHistoryBean.equals(_existingKeyHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyHistoryBean(com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean).\n"
                  + " Expected:\n" + _infoKeyHistoryBean + "\n"
                  + " Found:\n" + _existingKeyHistoryBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b1b5d54963ed877e4b3dd7b4dc0bccf", "7e15515ce952f5bf874f6b94af566770");
    // Only the context, the file name and the schema callback are passed on; the helper factory in
    // the configuration decides how the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so KeyHistoryBean is the
    // only table whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyHistoryBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed it, because the delete, checkpoint and
    // VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `KeyHistoryBean`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends in finally even if the DELETE fails; the checkpoint then folds the
      // write-ahead log back into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class so that Room can check, when the database is built, that every converter
    // the DAO needs was supplied.
    _typeConvertersMap.put(KeyHistoryDao.class, KeyHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // This schema has no auto-migrations, so both the spec set and the migration list are empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public KeyHistoryDao keyHistoryDao() {
    // Fast path without a lock once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_keyHistoryDao != null) {
      return _keyHistoryDao;
    } else {
      synchronized(this) {
        if(_keyHistoryDao == null) {
          _keyHistoryDao = new KeyHistoryDao_Impl(this);
        }
        return _keyHistoryDao;
      }
    }
  }
}
