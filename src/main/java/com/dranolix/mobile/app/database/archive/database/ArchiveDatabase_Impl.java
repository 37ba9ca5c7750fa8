/*
 * Creates, checks and opens the SQLite schema of the archive: three tables for entries, groups and
 * subgroups. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables on first
 * open and drops them on destructive migration. The same delegate passes lifecycle events to every
 * registered callback and, before the database is used, compares each table against the columns
 * the entities expect. The invalidation tracker watches the same three tables, and clearAllTables
 * empties them in one transaction. The DAO getters share the database instance as their only state
 * and use double-checked locking on volatile fields.
 */
package com.dranolix.mobile.app.database.archive.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranolix.mobile.app.database.archive.dao.ArchiveDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveDao_Impl;
import com.dranolix.mobile.app.database.archive.dao.ArchiveGroupDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveGroupDao_Impl;
import com.dranolix.mobile.app.database.archive.dao.ArchiveSubGroupDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveSubGroupDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the archive, written in the form of CacheDatabase_Impl: the tables of the archive
 * entries, their groups and their subgroups. Each DAO is created on first request and then reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArchiveDatabase_Impl extends ArchiveDatabase {
  // Volatile, so a DAO assigned inside the lock is seen fully built by threads that read the field
  // without the lock.
  private volatile ArchiveDao _archiveDao;

  private volatile ArchiveGroupDao _archiveGroupDao;

  private volatile ArchiveSubGroupDao _archiveSubGroupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 with no migrations. The hash written into room_master_table must equal the
    // identity hash passed to RoomOpenHelper below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // IF NOT EXISTS leaves any table already in the file as it is, so this can run against a
      // file where some tables exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id allows NULL; this list must stay equal to the 28 columns checked
        // in onValidateSchema, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArchiveBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idGroup` INTEGER, `idSubGroup` INTEGER, `user` TEXT, `machineSerialNumber` TEXT, `machineVariant` TEXT, `name` TEXT, `createData` TEXT, `modifyData` TEXT, `aliasTypeId` INTEGER, `cardInstanceId` INTEGER, `cardInstanceAlias` INTEGER, `seriesId` INTEGER, `seriesAlias` INTEGER, `code` TEXT, `keyBlankId` INTEGER, `notes` TEXT, `bittings` TEXT, `kindSearch` INTEGER, `numberOfCopy` INTEGER, `materialKey` TEXT, `cylinderManufacturer` INTEGER, `vehicleManufacturer` INTEGER, `vehicle` INTEGER, `useLoader` INTEGER, `manufacturingFlags` INTEGER, `version` TEXT, `encryptionType` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArchiveGroupBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `machineSerialNumber` TEXT, `machineVariant` TEXT, `name` TEXT, `description` TEXT, `createData` TEXT, `modifyData` TEXT, `version` TEXT)");
        // idGroup is the one NOT NULL column apart from the ids, matching notNull true for it in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArchiveSubGroupBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idGroup` INTEGER NOT NULL, `user` TEXT, `machineSerialNumber` TEXT, `machineVariant` TEXT, `name` TEXT, `description` TEXT, `createData` TEXT, `modifyData` TEXT, `version` TEXT)");
        // room_master_table keeps the schema hash in a single row that Room reads on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2900cd0e4007bd70c56116a34dc3f2bb')");
      }

      // Drops only the three entity tables, then tells each callback that a destructive migration
      // took place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ArchiveBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ArchiveGroupBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ArchiveSubGroupBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file; it only forwards the event to the callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
      // own queries already go through a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; this schema has version 1 and no migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo, reads the real one with TableInfo.read and
      // returns on the first mismatch with both descriptions. Tables are checked in the order
      // entries, groups, subgroups, so only the first differing table is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 28 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsArchiveBean = new HashMap<String, TableInfo.Column>(28);
        // Arguments are name, SQL type, not null, position in the primary key (1 for id, 0 for
        // columns outside it) and default value (none).
        _columnsArchiveBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("idGroup", new TableInfo.Column("idGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("idSubGroup", new TableInfo.Column("idSubGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("machineSerialNumber", new TableInfo.Column("machineSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("machineVariant", new TableInfo.Column("machineVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("createData", new TableInfo.Column("createData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("modifyData", new TableInfo.Column("modifyData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("aliasTypeId", new TableInfo.Column("aliasTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("cardInstanceId", new TableInfo.Column("cardInstanceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("cardInstanceAlias", new TableInfo.Column("cardInstanceAlias", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("seriesAlias", new TableInfo.Column("seriesAlias", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("keyBlankId", new TableInfo.Column("keyBlankId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("bittings", new TableInfo.Column("bittings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("kindSearch", new TableInfo.Column("kindSearch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("numberOfCopy", new TableInfo.Column("numberOfCopy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("materialKey", new TableInfo.Column("materialKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("cylinderManufacturer", new TableInfo.Column("cylinderManufacturer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("vehicleManufacturer", new TableInfo.Column("vehicleManufacturer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("vehicle", new TableInfo.Column("vehicle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("useLoader", new TableInfo.Column("useLoader", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("manufacturingFlags", new TableInfo.Column("manufacturingFlags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveBean.put("encryptionType", new TableInfo.Column("encryptionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArchiveBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArchiveBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArchiveBean = new TableInfo("ArchiveBean", _columnsArchiveBean, _foreignKeysArchiveBean, _indicesArchiveBean);
        final TableInfo _existingArchiveBean = TableInfo.read(_db, "ArchiveBean");
        if (!_infoArchiveBean.equals(_existingArchiveBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ArchiveBean(com.dranolix.mobile.app.database.archive.bean.ArchiveBean).\n"
                  + " Expected:\n" + _infoArchiveBean + "\n"
                  + " Found:\n" + _existingArchiveBean);
        }
        // Nine columns, the same nine that ArchiveGroupDao_Impl binds and reads.
        final HashMap<String, TableInfo.Column> _columnsArchiveGroupBean = new HashMap<String, TableInfo.Column>(9);
        _columnsArchiveGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("machineSerialNumber", new TableInfo.Column("machineSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("machineVariant", new TableInfo.Column("machineVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("createData", new TableInfo.Column("createData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("modifyData", new TableInfo.Column("modifyData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveGroupBean.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArchiveGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArchiveGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArchiveGroupBean = new TableInfo("ArchiveGroupBean", _columnsArchiveGroupBean, _foreignKeysArchiveGroupBean, _indicesArchiveGroupBean);
        final TableInfo _existingArchiveGroupBean = TableInfo.read(_db, "ArchiveGroupBean");
        // A group table whose columns differ in name, type, nullability or key position makes the
        // open fail with this message.
        if (!_infoArchiveGroupBean.equals(_existingArchiveGroupBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ArchiveGroupBean(com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean).\n"
                  + " Expected:\n" + _infoArchiveGroupBean + "\n"
                  + " Found:\n" + _existingArchiveGroupBean);
        }
        // Ten columns: the group columns plus idGroup.
        final HashMap<String, TableInfo.Column> _columnsArchiveSubGroupBean = new HashMap<String, TableInfo.Column>(10);
        _columnsArchiveSubGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // True here, unlike idGroup in ArchiveBean, because the subgroup table declares idGroup
        // NOT NULL.
        _columnsArchiveSubGroupBean.put("idGroup", new TableInfo.Column("idGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("machineSerialNumber", new TableInfo.Column("machineSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("machineVariant", new TableInfo.Column("machineVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("createData", new TableInfo.Column("createData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("modifyData", new TableInfo.Column("modifyData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchiveSubGroupBean.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArchiveSubGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArchiveSubGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArchiveSubGroupBean = new TableInfo("ArchiveSubGroupBean", _columnsArchiveSubGroupBean, _foreignKeysArchiveSubGroupBean, _indicesArchiveSubGroupBean);
        final TableInfo _existingArchiveSubGroupBean = TableInfo.read(_db, "ArchiveSubGroupBean");
        if (!_infoArchiveSubGroupBean.equals(_existingArchiveSubGroupBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ArchiveSubGroupBean(com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean).\n"
                  + " Expected:\n" + _infoArchiveSubGroupBean + "\n"
                  + " Found:\n" + _existingArchiveSubGroupBean);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2900cd0e4007bd70c56116a34dc3f2bb", "ecef96c29f09ac24e2ccc63848cc322d");
    // The file name and context come from the configuration given to the Room builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the builder decides which SQLite
    // implementation opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no shadow tables and no views; observers are notified on writes to the three named
  // tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ArchiveBean","ArchiveGroupBean","ArchiveSubGroupBean");
  }

  // Must not run on the main thread. The DELETEs share one transaction, so either every table is
  // emptied or none; the tables and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ArchiveBean`");
      _db.execSQL("DELETE FROM `ArchiveGroupBean`");
      _db.execSQL("DELETE FROM `ArchiveSubGroupBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converters it needs; every list here is empty.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArchiveDao.class, ArchiveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArchiveGroupDao.class, ArchiveGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArchiveSubGroupDao.class, ArchiveSubGroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist for this schema.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room applies no automatic migrations.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // The first read skips the lock once the DAO exists; the check inside the lock makes two racing
  // threads build only one ArchiveDao_Impl.
  @Override
  public ArchiveDao archiveDao() {
    if (_archiveDao != null) {
      return _archiveDao;
    } else {
      synchronized(this) {
        if(_archiveDao == null) {
          _archiveDao = new ArchiveDao_Impl(this);
        }
        return _archiveDao;
      }
    }
  }

  // Same double-checked pattern; every caller of one database instance shares the returned
  // ArchiveGroupDao_Impl.
  @Override
  public ArchiveGroupDao archiveGroupDao() {
    if (_archiveGroupDao != null) {
      return _archiveGroupDao;
    } else {
      synchronized(this) {
        if(_archiveGroupDao == null) {
          _archiveGroupDao = new ArchiveGroupDao_Impl(this);
        }
        return _archiveGroupDao;
      }
    }
  }

  // Same double-checked pattern for the subgroup DAO.
  @Override
  public ArchiveSubGroupDao archiveSubGroupDao() {
    if (_archiveSubGroupDao != null) {
      return _archiveSubGroupDao;
    } else {
      synchronized(this) {
        if(_archiveSubGroupDao == null) {
          _archiveSubGroupDao = new ArchiveSubGroupDao_Impl(this);
        }
        return _archiveSubGroupDao;
      }
    }
  }
}
