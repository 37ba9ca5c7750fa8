/*
 * Supplies the concrete bookmark database that Room instantiates. createOpenHelper wires schema
 * version 1 into a RoomOpenHelper whose delegate creates, drops and validates the single
 * BookmarkBean table. It then lets the configured factory build the SQLite helper, and
 * createInvalidationTracker watches that same table. bookmarkDao hands out one BookmarkDao_Impl
 * per database instance, and clearAllTables empties the table and compacts the file.
 */
package com.dranolix.mobile.app.database.bookmark.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranolix.mobile.app.database.bookmark.dao.BookmarkDao;
import com.dranolix.mobile.app.database.bookmark.dao.BookmarkDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the bookmarks, written in the form of CacheDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDatabase_Impl extends BookmarkDatabase {
  // volatile so the unlocked read in bookmarkDao sees a fully built DAO published by another
  // thread.
  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 with no migrations. The hash written into room_master_table must equal the
    // identity hash passed to RoomOpenHelper below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids from being reused after deletes. The NOT NULL flags here must
        // agree with the notNull arguments in onValidateSchema, or opening the database fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `machineSerialNumber` TEXT, `machineVariant` TEXT, `bookmarkTypeId` INTEGER NOT NULL, `aliasTypeId` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `objectAliasId` INTEGER NOT NULL, `name` TEXT, `axisCuts` TEXT, `notes` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32b48d784ffd45d90f3b908b5e207a2f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive rebuild: every bookmark is lost, then each registered callback is
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkBean`");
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
        // mDatabase is set before internalInitInvalidationTracker so the tracker has a database to
        // set up on; user onOpen callbacks run last and see tracking already active.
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
        // Clears Room's FTS sync triggers before any migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table. Each Column takes a name, an affinity, a notNull flag, a
        // primary-key position (1 only for id, 0 otherwise) and a default value.
        final HashMap<String, TableInfo.Column> _columnsBookmarkBean = new HashMap<String, TableInfo.Column>(11);
        _columnsBookmarkBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("machineSerialNumber", new TableInfo.Column("machineSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("machineVariant", new TableInfo.Column("machineVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("bookmarkTypeId", new TableInfo.Column("bookmarkTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("aliasTypeId", new TableInfo.Column("aliasTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("objectAliasId", new TableInfo.Column("objectAliasId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("axisCuts", new TableInfo.Column("axisCuts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkBean.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys or indices; adding an index to the
        // live table alone makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkBean = new TableInfo("BookmarkBean", _columnsBookmarkBean, _foreignKeysBookmarkBean, _indicesBookmarkBean);
        final TableInfo _existingBookmarkBean = TableInfo.read(_db, "BookmarkBean");
        // TableInfo.equals compares columns, foreign keys and indices. On a mismatch the result
        // carries both descriptions, and RoomOpenHelper refuses to open the database.
        if (!_infoBookmarkBean.equals(_existingBookmarkBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkBean(com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean).\n"
                  + " Expected:\n" + _infoBookmarkBean + "\n"
                  + " Found:\n" + _existingBookmarkBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32b48d784ffd45d90f3b908b5e207a2f", "a4a1b2bb9abb010487e6b11c092428f1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite helper backing this database is
    // chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so BookmarkBean is the only table observers can react to.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookmarkBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The AUTOINCREMENT counter in sqlite_sequence is not reset: if the highest id ever stored
      // was 7, the next saved bookmark still gets 8.
      _db.execSQL("DELETE FROM `BookmarkBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so the WAL checkpoint runs even after a failed delete. VACUUM is
      // skipped while an outer transaction is open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its empty converter list so Room knows it needs no converters supplied at
    // build time.
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations exist for schema version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside synchronized keeps two threads from each creating one.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
