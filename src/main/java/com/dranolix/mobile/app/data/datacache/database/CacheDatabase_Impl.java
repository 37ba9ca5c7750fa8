/*
 * Builds an eight-table SQLite cache schema, checks an existing file against it, and hands out one
 * lazily created DAO per table group. createOpenHelper sets up a RoomOpenHelper delegate whose
 * callbacks create, drop, open and validate the schema. The invalidation tracker gets the same
 * eight table names so observers hear of writes, and clearAllTables empties those tables in one
 * transaction. Each DAO getter uses this instance as its lock and keeps a single instance in a
 * volatile field.
 */
package com.dranolix.mobile.app.data.datacache.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranolix.mobile.app.data.datacache.dao.AliasTypeCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.AliasTypeCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.BrandCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.BrandCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.CylinderCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.CylinderCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.DataCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.DataCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.KeyBlanksCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.KeyBlanksCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.LicenceCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.LicenceCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.RegionCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.RegionCacheDao_Impl;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database at schema version 1. Each method handles the eight tables separately:
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 * Their lists must stay in step, or a table missing from one would not be created, dropped,
 * checked, observed or cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Each DAO field starts null and is set once, inside a synchronized block, by its getter.
  // Volatile makes the finished instance visible to threads that read it on the unlocked fast
  // path.
  private volatile DataCacheDao _dataCacheDao;

  private volatile SearchCacheDao _searchCacheDao;

  private volatile RegionCacheDao _regionCacheDao;

  private volatile AliasTypeCacheDao _aliasTypeCacheDao;

  private volatile BrandCacheDao _brandCacheDao;

  private volatile CylinderCacheDao _cylinderCacheDao;

  private volatile KeyBlanksCacheDao _keyBlanksCacheDao;

  private volatile LicenceCacheDao _licenceCacheDao;

  // Builds the open helper while the database is set up. The delegate's callbacks hold schema
  // creation, destructive rebuilds, open hooks and validation, and the helper calls them as the
  // file's state requires.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, which the helper compares with the file's stored
    // version to decide whether to create, migrate or simply open it. The two strings after the
    // delegate are the identity hashes checked against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a fresh file. Every table uses an AUTOINCREMENT id, so SQLite tracks the
        // highest id ever used and does not reuse ids of deleted rows. DataCacheBean has no index,
        // so several rows may share one paramKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paramKey` TEXT, `paramValue` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchMethod` TEXT, `searchFilter` TEXT)");
        // This unique index allows at most one row per non-null searchMethod. SQLite treats NULLs
        // as distinct, so several rows with a null searchMethod can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchCacheBean_searchMethod` ON `SearchCacheBean` (`searchMethod`)");
        // regionId is NOT NULL while obj may be null. The validator below declares the same
        // nullability, and changing one side without the other makes validation fail on the next
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegionCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regionId` INTEGER NOT NULL, `obj` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RegionCacheBean_id_regionId` ON `RegionCacheBean` (`id`, `regionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AliasTypeCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aliasTypeId` INTEGER NOT NULL, `obj` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AliasTypeCacheBean_id_aliasTypeId` ON `AliasTypeCacheBean` (`id`, `aliasTypeId`)");
        // BrandCacheBean is the only table with a second required integer, vehicleTypeId, and that
        // column is not part of its index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrandCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brandId` INTEGER NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `obj` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BrandCacheBean_id_brandId` ON `BrandCacheBean` (`id`, `brandId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CylinderCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cylinderId` INTEGER NOT NULL, `obj` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CylinderCacheBean_id_cylinderId` ON `CylinderCacheBean` (`id`, `cylinderId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyBlankCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyblankId` INTEGER NOT NULL, `obj` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_KeyBlankCacheBean_id_keyblankId` ON `KeyBlankCacheBean` (`id`, `keyblankId`)");
        // objKey is nullable text and forms the third column of the unique index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LicenceCacheBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objId` INTEGER NOT NULL, `objKey` TEXT, `obj` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LicenceCacheBean_id_objId_objKey` ON `LicenceCacheBean` (`id`, `objId`, `objKey`)");
        // room_master_table stores the schema identity. INSERT OR REPLACE overwrites the single
        // row at the fixed id, and the hash written here must equal the first string passed to
        // RoomOpenHelper, or the identity check fails when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6a10445ec268b02df830cebd77649a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the helper rebuilds the schema destructively. room_master_table is left in
        // place because createAllTables, which follows, rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `DataCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `RegionCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AliasTypeCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `BrandCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CylinderCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `KeyBlankCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LicenceCacheBean`");
        // mCallbacks holds the callbacks registered when the database was built and is null when
        // none were added. Each callback hears of the destructive migration only after all eight
        // tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables on a brand-new file, so callbacks can seed data into tables
        // that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised. Callbacks run last
        // so they see a database whose change tracking is already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text sync triggers before any migration runs. This schema creates no FTS
      // table, so onPostMigrate has nothing to restore.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected TableInfo for one table and compares it with what
        // TableInfo.read finds in the file. Column arguments are name, type, NOT NULL flag,
        // primary-key position, default and origin. Here id is NOT NULL at key position 1, while
        // paramKey and paramValue are nullable at position 0 (not part of the key), and none has a
        // default.
        final HashMap<String, TableInfo.Column> _columnsDataCacheBean = new HashMap<String, TableInfo.Column>(3);
        _columnsDataCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCacheBean.put("paramKey", new TableInfo.Column("paramKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCacheBean.put("paramValue", new TableInfo.Column("paramValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataCacheBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataCacheBean = new TableInfo("DataCacheBean", _columnsDataCacheBean, _foreignKeysDataCacheBean, _indicesDataCacheBean);
        final TableInfo _existingDataCacheBean = TableInfo.read(_db, "DataCacheBean");
        // Checks stop at the first table that differs. The returned message names that table's
        // entity class and prints the expected and found layouts, and the helper raises it as an
        // error instead of opening the file.
        if (!_infoDataCacheBean.equals(_existingDataCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "DataCacheBean(com.dranolix.mobile.app.data.datacache.bean.DataCacheBean).\n"
                  + " Expected:\n" + _infoDataCacheBean + "\n"
                  + " Found:\n" + _existingDataCacheBean);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchCacheBean = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCacheBean.put("searchMethod", new TableInfo.Column("searchMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCacheBean.put("searchFilter", new TableInfo.Column("searchFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCacheBean = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and per-column sort order. The name,
        // columns and ASC order must match the CREATE UNIQUE INDEX statement exactly for the
        // comparison to succeed.
        _indicesSearchCacheBean.add(new TableInfo.Index("index_SearchCacheBean_searchMethod", true, Arrays.asList("searchMethod"), Arrays.asList("ASC")));
        final TableInfo _infoSearchCacheBean = new TableInfo("SearchCacheBean", _columnsSearchCacheBean, _foreignKeysSearchCacheBean, _indicesSearchCacheBean);
        final TableInfo _existingSearchCacheBean = TableInfo.read(_db, "SearchCacheBean");
        if (!_infoSearchCacheBean.equals(_existingSearchCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchCacheBean(com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean).\n"
                  + " Expected:\n" + _infoSearchCacheBean + "\n"
                  + " Found:\n" + _existingSearchCacheBean);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionCacheBean = new HashMap<String, TableInfo.Column>(3);
        _columnsRegionCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionCacheBean.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionCacheBean.put("obj", new TableInfo.Column("obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionCacheBean = new HashSet<TableInfo.Index>(1);
        // Composite index columns are listed in key order, here id then regionId, each ascending,
        // matching the CREATE statement for RegionCacheBean.
        _indicesRegionCacheBean.add(new TableInfo.Index("index_RegionCacheBean_id_regionId", true, Arrays.asList("id", "regionId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRegionCacheBean = new TableInfo("RegionCacheBean", _columnsRegionCacheBean, _foreignKeysRegionCacheBean, _indicesRegionCacheBean);
        final TableInfo _existingRegionCacheBean = TableInfo.read(_db, "RegionCacheBean");
        if (!_infoRegionCacheBean.equals(_existingRegionCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionCacheBean(com.dranolix.mobile.app.data.datacache.bean.RegionCacheBean).\n"
                  + " Expected:\n" + _infoRegionCacheBean + "\n"
                  + " Found:\n" + _existingRegionCacheBean);
        }
        final HashMap<String, TableInfo.Column> _columnsAliasTypeCacheBean = new HashMap<String, TableInfo.Column>(3);
        _columnsAliasTypeCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliasTypeCacheBean.put("aliasTypeId", new TableInfo.Column("aliasTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliasTypeCacheBean.put("obj", new TableInfo.Column("obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAliasTypeCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAliasTypeCacheBean = new HashSet<TableInfo.Index>(1);
        _indicesAliasTypeCacheBean.add(new TableInfo.Index("index_AliasTypeCacheBean_id_aliasTypeId", true, Arrays.asList("id", "aliasTypeId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAliasTypeCacheBean = new TableInfo("AliasTypeCacheBean", _columnsAliasTypeCacheBean, _foreignKeysAliasTypeCacheBean, _indicesAliasTypeCacheBean);
        final TableInfo _existingAliasTypeCacheBean = TableInfo.read(_db, "AliasTypeCacheBean");
        if (!_infoAliasTypeCacheBean.equals(_existingAliasTypeCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AliasTypeCacheBean(com.dranolix.mobile.app.data.datacache.bean.AliasTypeCacheBean).\n"
                  + " Expected:\n" + _infoAliasTypeCacheBean + "\n"
                  + " Found:\n" + _existingAliasTypeCacheBean);
        }
        // The initial capacity is 4 because BrandCacheBean has four columns. Capacity only sizes
        // the map and has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsBrandCacheBean = new HashMap<String, TableInfo.Column>(4);
        _columnsBrandCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandCacheBean.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandCacheBean.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandCacheBean.put("obj", new TableInfo.Column("obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandCacheBean = new HashSet<TableInfo.Index>(1);
        _indicesBrandCacheBean.add(new TableInfo.Index("index_BrandCacheBean_id_brandId", true, Arrays.asList("id", "brandId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBrandCacheBean = new TableInfo("BrandCacheBean", _columnsBrandCacheBean, _foreignKeysBrandCacheBean, _indicesBrandCacheBean);
        final TableInfo _existingBrandCacheBean = TableInfo.read(_db, "BrandCacheBean");
        if (!_infoBrandCacheBean.equals(_existingBrandCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandCacheBean(com.dranolix.mobile.app.data.datacache.bean.BrandCacheBean).\n"
                  + " Expected:\n" + _infoBrandCacheBean + "\n"
                  + " Found:\n" + _existingBrandCacheBean);
        }
        final HashMap<String, TableInfo.Column> _columnsCylinderCacheBean = new HashMap<String, TableInfo.Column>(3);
        _columnsCylinderCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCylinderCacheBean.put("cylinderId", new TableInfo.Column("cylinderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCylinderCacheBean.put("obj", new TableInfo.Column("obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCylinderCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCylinderCacheBean = new HashSet<TableInfo.Index>(1);
        _indicesCylinderCacheBean.add(new TableInfo.Index("index_CylinderCacheBean_id_cylinderId", true, Arrays.asList("id", "cylinderId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCylinderCacheBean = new TableInfo("CylinderCacheBean", _columnsCylinderCacheBean, _foreignKeysCylinderCacheBean, _indicesCylinderCacheBean);
        final TableInfo _existingCylinderCacheBean = TableInfo.read(_db, "CylinderCacheBean");
        if (!_infoCylinderCacheBean.equals(_existingCylinderCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CylinderCacheBean(com.dranolix.mobile.app.data.datacache.bean.CylinderCacheBean).\n"
                  + " Expected:\n" + _infoCylinderCacheBean + "\n"
                  + " Found:\n" + _existingCylinderCacheBean);
        }
        // KeyBlankCacheBean's key column is spelled keyblankId, with a lowercase b, in both the
        // CREATE statement and here. The names must match character for character.
        final HashMap<String, TableInfo.Column> _columnsKeyBlankCacheBean = new HashMap<String, TableInfo.Column>(3);
        _columnsKeyBlankCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyBlankCacheBean.put("keyblankId", new TableInfo.Column("keyblankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyBlankCacheBean.put("obj", new TableInfo.Column("obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyBlankCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyBlankCacheBean = new HashSet<TableInfo.Index>(1);
        _indicesKeyBlankCacheBean.add(new TableInfo.Index("index_KeyBlankCacheBean_id_keyblankId", true, Arrays.asList("id", "keyblankId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoKeyBlankCacheBean = new TableInfo("KeyBlankCacheBean", _columnsKeyBlankCacheBean, _foreignKeysKeyBlankCacheBean, _indicesKeyBlankCacheBean);
        final TableInfo _existingKeyBlankCacheBean = TableInfo.read(_db, "KeyBlankCacheBean");
        if (!_infoKeyBlankCacheBean.equals(_existingKeyBlankCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyBlankCacheBean(com.dranolix.mobile.app.data.datacache.bean.KeyBlankCacheBean).\n"
                  + " Expected:\n" + _infoKeyBlankCacheBean + "\n"
                  + " Found:\n" + _existingKeyBlankCacheBean);
        }
        // LicenceCacheBean has four columns and a three-column unique index, so its column map and
        // index entry must change together with its CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsLicenceCacheBean = new HashMap<String, TableInfo.Column>(4);
        _columnsLicenceCacheBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenceCacheBean.put("objId", new TableInfo.Column("objId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenceCacheBean.put("objKey", new TableInfo.Column("objKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenceCacheBean.put("obj", new TableInfo.Column("obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicenceCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicenceCacheBean = new HashSet<TableInfo.Index>(1);
        _indicesLicenceCacheBean.add(new TableInfo.Index("index_LicenceCacheBean_id_objId_objKey", true, Arrays.asList("id", "objId", "objKey"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoLicenceCacheBean = new TableInfo("LicenceCacheBean", _columnsLicenceCacheBean, _foreignKeysLicenceCacheBean, _indicesLicenceCacheBean);
        final TableInfo _existingLicenceCacheBean = TableInfo.read(_db, "LicenceCacheBean");
        if (!_infoLicenceCacheBean.equals(_existingLicenceCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LicenceCacheBean(com.dranolix.mobile.app.data.datacache.bean.LicenceCacheBean).\n"
                  + " Expected:\n" + _infoLicenceCacheBean + "\n"
                  + " Found:\n" + _existingLicenceCacheBean);
        }
        // Reached only when all eight tables match, which lets the helper finish opening the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6a10445ec268b02df830cebd77649a2", "ad599956b43a0b641c821cbafca3356a");
    // The helper receives the context, the file name and the callback above. A null name in the
    // configuration produces an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder, not this method, chooses the
    // SQLite implementation underneath.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. The eight names that
    // follow are the tables whose writes notify observers, and a table left out would never
    // trigger invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataCacheBean","SearchCacheBean","RegionCacheBean","AliasTypeCacheBean","BrandCacheBean","CylinderCacheBean","KeyBlankCacheBean","LicenceCacheBean");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless main-thread queries were allowed, since the
    // deletes, checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, if a
      // statement throws, all of them are rolled back. DELETE does not reset AUTOINCREMENT
      // counters, so new rows continue numbering after the highest id ever used.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DataCacheBean`");
      _db.execSQL("DELETE FROM `SearchCacheBean`");
      _db.execSQL("DELETE FROM `RegionCacheBean`");
      _db.execSQL("DELETE FROM `AliasTypeCacheBean`");
      _db.execSQL("DELETE FROM `BrandCacheBean`");
      _db.execSQL("DELETE FROM `CylinderCacheBean`");
      _db.execSQL("DELETE FROM `KeyBlankCacheBean`");
      _db.execSQL("DELETE FROM `LicenceCacheBean`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. The FULL checkpoint
      // then copies write-ahead-log content into the main file. VACUUM, which SQLite refuses
      // inside a transaction, runs only when no outer transaction is still open, and it shrinks
      // the file by releasing freed pages.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so the
    // database can check that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DataCacheDao.class, DataCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchCacheDao.class, SearchCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionCacheDao.class, RegionCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AliasTypeCacheDao.class, AliasTypeCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandCacheDao.class, BrandCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CylinderCacheDao.class, CylinderCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyBlanksCacheDao.class, KeyBlanksCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicenceCacheDao.class, LicenceCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so moving off version 1 depends solely on what the builder
    // configures.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO cheaply. The second
  // null check inside the lock stops two threads that both saw null from building two instances.
  @Override
  public DataCacheDao cacheDao() {
    if (_dataCacheDao != null) {
      return _dataCacheDao;
    } else {
      synchronized(this) {
        if(_dataCacheDao == null) {
          _dataCacheDao = new DataCacheDao_Impl(this);
        }
        return _dataCacheDao;
      }
    }
  }

  // Same locked lazy pattern as cacheDao. Every getter locks on this database, so first calls to
  // different getters briefly wait on one another.
  @Override
  public SearchCacheDao searchCacheDao() {
    if (_searchCacheDao != null) {
      return _searchCacheDao;
    } else {
      synchronized(this) {
        if(_searchCacheDao == null) {
          _searchCacheDao = new SearchCacheDao_Impl(this);
        }
        return _searchCacheDao;
      }
    }
  }

  // Returns one RegionCacheDao_Impl per database instance, built around this database on the first
  // call.
  @Override
  public RegionCacheDao regionCacheDao() {
    if (_regionCacheDao != null) {
      return _regionCacheDao;
    } else {
      synchronized(this) {
        if(_regionCacheDao == null) {
          _regionCacheDao = new RegionCacheDao_Impl(this);
        }
        return _regionCacheDao;
      }
    }
  }

  // Builds its AliasTypeCacheDao_Impl only once; later calls return the stored instance without
  // taking the lock.
  @Override
  public AliasTypeCacheDao aliasTypeCacheDao() {
    if (_aliasTypeCacheDao != null) {
      return _aliasTypeCacheDao;
    } else {
      synchronized(this) {
        if(_aliasTypeCacheDao == null) {
          _aliasTypeCacheDao = new AliasTypeCacheDao_Impl(this);
        }
        return _aliasTypeCacheDao;
      }
    }
  }

  @Override
  public BrandCacheDao brandCacheDao() {
    if (_brandCacheDao != null) {
      return _brandCacheDao;
    } else {
      synchronized(this) {
        if(_brandCacheDao == null) {
          _brandCacheDao = new BrandCacheDao_Impl(this);
        }
        return _brandCacheDao;
      }
    }
  }

  @Override
  public CylinderCacheDao cylinderCacheDao() {
    if (_cylinderCacheDao != null) {
      return _cylinderCacheDao;
    } else {
      synchronized(this) {
        if(_cylinderCacheDao == null) {
          _cylinderCacheDao = new CylinderCacheDao_Impl(this);
        }
        return _cylinderCacheDao;
      }
    }
  }

  // The method is keyBlankCacheDao but stores into _keyBlanksCacheDao, and otherwise follows the
  // same locked lazy pattern.
  @Override
  public KeyBlanksCacheDao keyBlankCacheDao() {
    if (_keyBlanksCacheDao != null) {
      return _keyBlanksCacheDao;
    } else {
      synchronized(this) {
        if(_keyBlanksCacheDao == null) {
          _keyBlanksCacheDao = new KeyBlanksCacheDao_Impl(this);
        }
        return _keyBlanksCacheDao;
      }
    }
  }

  // Like the other getters it never returns null, because the instance is created under the lock
  // when absent.
  @Override
  public LicenceCacheDao licenceCacheDao() {
    if (_licenceCacheDao != null) {
      return _licenceCacheDao;
    } else {
      synchronized(this) {
        if(_licenceCacheDao == null) {
          _licenceCacheDao = new LicenceCacheDao_Impl(this);
        }
        return _licenceCacheDao;
      }
    }
  }
}
