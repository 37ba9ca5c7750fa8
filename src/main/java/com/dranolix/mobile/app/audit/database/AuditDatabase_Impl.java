/*
 * Builds the audit database's SQLite open helper and the objects Room needs around it.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates the
 * single AuditBean table and records the identity hash; the helper factory taken from the
 * configuration then builds the helper. The invalidation tracker watches that one table,
 * clearAllTables empties it on a worker thread, and auditDao lazily creates one AuditDao_Impl that
 * is shared by every caller.
 */
package com.dranolix.mobile.app.audit.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranolix.mobile.app.audit.dao.AuditDao;
import com.dranolix.mobile.app.audit.dao.AuditDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the audit trail, written in the form of CacheDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuditDatabase_Impl extends AuditDatabase {
  // Volatile, so a DAO that one thread builds under the lock in auditDao is seen fully built by
  // threads that read the field without locking.
  private volatile AuditDao _auditDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 with no migrations. The hash written into room_master_table must equal the
    // identity hash passed to RoomOpenHelper below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and nullability must match the TableInfo built in
        // onValidateSchema, or opening an existing database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuditBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `machineSerialNumber` TEXT, `machineVariant` TEXT, `data` TEXT, `auditEvent` TEXT, `auditData` TEXT, `version` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        // Row id 42 is the fixed slot for the hash, and OR REPLACE keeps that table at one row
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19d60abeb70c422ce678a58d690072a7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the table is dropped here; the callbacks registered on the builder are then told of
        // the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `AuditBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // mCallbacks holds the callbacks given to the Room builder and is null when none were
            // added, hence the check.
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
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both already see the open database.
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
        // Removes any FTS sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the eight columns. Each Column takes the name, the SQL type, whether it is NOT
        // NULL, and its position in the primary key: id is 1, the only key column, and every other
        // column is 0, meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAuditBean = new HashMap<String, TableInfo.Column>(8);
        _columnsAuditBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("machineSerialNumber", new TableInfo.Column("machineSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("machineVariant", new TableInfo.Column("machineVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("auditEvent", new TableInfo.Column("auditEvent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("auditData", new TableInfo.Column("auditData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditBean.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuditBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuditBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuditBean = new TableInfo("AuditBean", _columnsAuditBean, _foreignKeysAuditBean, _indicesAuditBean);
        // Reads the table as it exists in the file; equals then compares its columns, foreign keys
        // and indices with the expected ones above.
        final TableInfo _existingAuditBean = TableInfo.read(_db, "AuditBean");
        if (!_infoAuditBean.equals(_existingAuditBean)) {
          // A mismatch returns false with both descriptions, so the error shows the expected
          // schema next to the one found.
          return new RoomOpenHelper.ValidationResult(false, "AuditBean(com.dranolix.mobile.app.audit.bean.AuditBean).\n"
                  + " Expected:\n" + _infoAuditBean + "\n"
                  + " Found:\n" + _existingAuditBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "19d60abeb70c422ce678a58d690072a7", "e9cd4595bbd99d1409f2253f97a650a3");
    // The file name comes from configuration.name, so the helper opens whatever name the builder
    // was given.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory set on the builder decides how the file is opened; this class does not
    // choose it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker only reports changes to AuditBean.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AuditBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AuditBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even when the delete failed, and VACUUM only runs outside a
      // transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters that AuditDao_Impl declares it needs, keyed by the DAO interface.
    _typeConvertersMap.put(AuditDao.class, AuditDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations, so the set stays empty and getAutoMigrations returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AuditDao auditDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each building one.
    if (_auditDao != null) {
      return _auditDao;
    } else {
      synchronized(this) {
        if(_auditDao == null) {
          _auditDao = new AuditDao_Impl(this);
        }
        return _auditDao;
      }
    }
  }
}
