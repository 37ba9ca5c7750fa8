package com.dranolix.mobile.app.database.archive.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access implementation for archive records. Holds the fields, the constructor that
 * builds the statement helpers, and save, delete and lookup operations on ArchiveBean rows.
 */
public final class ArchiveDao_Impl implements ArchiveDao {
  /**
   * Every operation below runs against this database, and the statement helpers are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes beans through the INSERT OR REPLACE statement defined in the constructor.
   */
  private final EntityInsertionAdapter<ArchiveBean> __insertionAdapterOfArchiveBean;

  /**
   * Deletes beans by their id only.
   */
  private final EntityDeletionOrUpdateAdapter<ArchiveBean> __deletionAdapterOfArchiveBean;

  /**
   * Reusable statement that clears the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the three statement helpers once, so each call reuses them instead of building the SQL
   * again.
   */
  public ArchiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArchiveBean = new EntityInsertionAdapter<ArchiveBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below, so adding or
        // moving a column means renumbering every bind call to match. nullif(?, 0) turns an id of
        // 0 into NULL, which makes SQLite assign a new row id, so a bean with id 0 is always
        // inserted as a new row. OR REPLACE means a bean whose id already exists overwrites that
        // row with every field from the bean, so a null field writes NULL over whatever was
        // stored.
        return "INSERT OR REPLACE INTO `ArchiveBean` (`id`,`idGroup`,`idSubGroup`,`user`,`machineSerialNumber`,`machineVariant`,`name`,`createData`,`modifyData`,`aliasTypeId`,`cardInstanceId`,`cardInstanceAlias`,`seriesId`,`seriesAlias`,`code`,`keyBlankId`,`notes`,`bittings`,`kindSearch`,`numberOfCopy`,`materialKey`,`cylinderManufacturer`,`vehicleManufacturer`,`vehicle`,`useLoader`,`manufacturingFlags`,`version`,`encryptionType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveBean value) {
        // The id is bound with no null branch. An id of 0 becomes NULL through nullif in the
        // query, so the row gets a fresh id.
        stmt.bindLong(1, value.getId());
        // Every nullable field binds SQL NULL when its getter returns null. A missing value is
        // therefore stored as NULL, never as 0 or an empty string.
        if (value.getIdGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdGroup());
        }
        if (value.getIdSubGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdSubGroup());
        }
        if (value.getUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser());
        }
        if (value.getMachineSerialNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMachineSerialNumber());
        }
        if (value.getMachineVariant() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMachineVariant());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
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
        if (value.getAliasTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAliasTypeId());
        }
        if (value.getCardInstanceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCardInstanceId());
        }
        if (value.getCardInstanceAlias() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCardInstanceAlias());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSeriesId());
        }
        if (value.getSeriesAlias() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSeriesAlias());
        }
        if (value.getCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCode());
        }
        if (value.getKeyBlankId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getKeyBlankId());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNotes());
        }
        if (value.getBittings() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBittings());
        }
        if (value.getKindSearch() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getKindSearch());
        }
        if (value.getNumberOfCopy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getNumberOfCopy());
        }
        if (value.getMaterialKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMaterialKey());
        }
        if (value.getCylinderManufacturer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCylinderManufacturer());
        }
        if (value.getVehicleManufacturer() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getVehicleManufacturer());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getVehicle());
        }
        // useLoader is stored as an integer: true becomes 1, false becomes 0 and null becomes SQL
        // NULL. The read paths turn it back with the same three cases.
        final Integer _tmp;
        if (value.getUseLoader() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUseLoader() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp);
        }
        if (value.getManufacturingFlags() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getManufacturingFlags());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVersion());
        }
        if (value.getEncryptionType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getEncryptionType());
        }
      }
    };
    // Deletion matches on id alone. Every other field of the bean is ignored, and a bean whose id
    // has no row deletes nothing, with no error.
    this.__deletionAdapterOfArchiveBean = new EntityDeletionOrUpdateAdapter<ArchiveBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArchiveBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArchiveBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // This statement has no WHERE clause, so it removes every archive row. It is shared so one
    // compiled statement serves repeated calls.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ArchiveBean";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one bean and returns the row id reported for it.
   */
  @Override
  public Long save(final ArchiveBean archiveBean) {
    // Throws if called inside a suspending transaction, which these blocking calls cannot join.
    // Every method here checks this before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfArchiveBean.insertAndReturnId(archiveBean);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // finally ends the transaction unmarked and it is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every bean in one transaction, so either all rows are written or, if any insert
   * throws, none are. The returned array has one id per bean, in argument order.
   */
  @Override
  public Long[] save(final ArchiveBean... archiveBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfArchiveBean.insertAndReturnIdsArrayBox(archiveBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this bean's id inside a transaction.
   */
  @Override
  public void delete(final ArchiveBean archiveBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArchiveBean.handle(archiveBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All the deletes share one transaction, so a failure partway leaves every row in place.
   */
  @Override
  public void delete(final ArchiveBean... archiveBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArchiveBean.handleMultiple(archiveBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends. This returns it to the shared slot even when the delete throws.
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
   * Returns every archive row as a bean, with NULL columns mapped to null fields.
   */
  @Override
  public List<ArchiveBean> findAll() {
    // The columns are listed one by one so their positions are known in advance. The fixed indexes
    // below depend on this order, from id at 0 to encryptionType at 27, and must be changed
    // together with it.
    final String _sql = "SELECT `ArchiveBean`.`id` AS `id`, `ArchiveBean`.`idGroup` AS `idGroup`, `ArchiveBean`.`idSubGroup` AS `idSubGroup`, `ArchiveBean`.`user` AS `user`, `ArchiveBean`.`machineSerialNumber` AS `machineSerialNumber`, `ArchiveBean`.`machineVariant` AS `machineVariant`, `ArchiveBean`.`name` AS `name`, `ArchiveBean`.`createData` AS `createData`, `ArchiveBean`.`modifyData` AS `modifyData`, `ArchiveBean`.`aliasTypeId` AS `aliasTypeId`, `ArchiveBean`.`cardInstanceId` AS `cardInstanceId`, `ArchiveBean`.`cardInstanceAlias` AS `cardInstanceAlias`, `ArchiveBean`.`seriesId` AS `seriesId`, `ArchiveBean`.`seriesAlias` AS `seriesAlias`, `ArchiveBean`.`code` AS `code`, `ArchiveBean`.`keyBlankId` AS `keyBlankId`, `ArchiveBean`.`notes` AS `notes`, `ArchiveBean`.`bittings` AS `bittings`, `ArchiveBean`.`kindSearch` AS `kindSearch`, `ArchiveBean`.`numberOfCopy` AS `numberOfCopy`, `ArchiveBean`.`materialKey` AS `materialKey`, `ArchiveBean`.`cylinderManufacturer` AS `cylinderManufacturer`, `ArchiveBean`.`vehicleManufacturer` AS `vehicleManufacturer`, `ArchiveBean`.`vehicle` AS `vehicle`, `ArchiveBean`.`useLoader` AS `useLoader`, `ArchiveBean`.`manufacturingFlags` AS `manufacturingFlags`, `ArchiveBean`.`version` AS `version`, `ArchiveBean`.`encryptionType` AS `encryptionType` FROM ArchiveBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdGroup = 1;
      final int _cursorIndexOfIdSubGroup = 2;
      final int _cursorIndexOfUser = 3;
      final int _cursorIndexOfMachineSerialNumber = 4;
      final int _cursorIndexOfMachineVariant = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfCreateData = 7;
      final int _cursorIndexOfModifyData = 8;
      final int _cursorIndexOfAliasTypeId = 9;
      final int _cursorIndexOfCardInstanceId = 10;
      final int _cursorIndexOfCardInstanceAlias = 11;
      final int _cursorIndexOfSeriesId = 12;
      final int _cursorIndexOfSeriesAlias = 13;
      final int _cursorIndexOfCode = 14;
      final int _cursorIndexOfKeyBlankId = 15;
      final int _cursorIndexOfNotes = 16;
      final int _cursorIndexOfBittings = 17;
      final int _cursorIndexOfKindSearch = 18;
      final int _cursorIndexOfNumberOfCopy = 19;
      final int _cursorIndexOfMaterialKey = 20;
      final int _cursorIndexOfCylinderManufacturer = 21;
      final int _cursorIndexOfVehicleManufacturer = 22;
      final int _cursorIndexOfVehicle = 23;
      final int _cursorIndexOfUseLoader = 24;
      final int _cursorIndexOfManufacturingFlags = 25;
      final int _cursorIndexOfVersion = 26;
      final int _cursorIndexOfEncryptionType = 27;
      // The list is sized from the row count, so it does not grow inside the loop. An empty table
      // gives an empty list, never null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // id is read without a null check into a primitive int, so every returned bean has an id
        // set.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Each nullable column is checked with isNull first, because getInt on a NULL column would
        // give 0 and make a missing value look like a real 0.
        final Integer _tmpIdGroup;
        if (_cursor.isNull(_cursorIndexOfIdGroup)) {
          _tmpIdGroup = null;
        } else {
          _tmpIdGroup = _cursor.getInt(_cursorIndexOfIdGroup);
        }
        _item.setIdGroup(_tmpIdGroup);
        final Integer _tmpIdSubGroup;
        if (_cursor.isNull(_cursorIndexOfIdSubGroup)) {
          _tmpIdSubGroup = null;
        } else {
          _tmpIdSubGroup = _cursor.getInt(_cursorIndexOfIdSubGroup);
        }
        _item.setIdSubGroup(_tmpIdSubGroup);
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCreateData;
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _tmpCreateData = null;
        } else {
          _tmpCreateData = _cursor.getString(_cursorIndexOfCreateData);
        }
        _item.setCreateData(_tmpCreateData);
        final String _tmpModifyData;
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _tmpModifyData = null;
        } else {
          _tmpModifyData = _cursor.getString(_cursorIndexOfModifyData);
        }
        _item.setModifyData(_tmpModifyData);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item.setBittings(_tmpBittings);
        final Integer _tmpKindSearch;
        if (_cursor.isNull(_cursorIndexOfKindSearch)) {
          _tmpKindSearch = null;
        } else {
          _tmpKindSearch = _cursor.getInt(_cursorIndexOfKindSearch);
        }
        _item.setKindSearch(_tmpKindSearch);
        final Integer _tmpNumberOfCopy;
        if (_cursor.isNull(_cursorIndexOfNumberOfCopy)) {
          _tmpNumberOfCopy = null;
        } else {
          _tmpNumberOfCopy = _cursor.getInt(_cursorIndexOfNumberOfCopy);
        }
        _item.setNumberOfCopy(_tmpNumberOfCopy);
        final String _tmpMaterialKey;
        if (_cursor.isNull(_cursorIndexOfMaterialKey)) {
          _tmpMaterialKey = null;
        } else {
          _tmpMaterialKey = _cursor.getString(_cursorIndexOfMaterialKey);
        }
        _item.setMaterialKey(_tmpMaterialKey);
        final Integer _tmpCylinderManufacturer;
        if (_cursor.isNull(_cursorIndexOfCylinderManufacturer)) {
          _tmpCylinderManufacturer = null;
        } else {
          _tmpCylinderManufacturer = _cursor.getInt(_cursorIndexOfCylinderManufacturer);
        }
        _item.setCylinderManufacturer(_tmpCylinderManufacturer);
        final Integer _tmpVehicleManufacturer;
        if (_cursor.isNull(_cursorIndexOfVehicleManufacturer)) {
          _tmpVehicleManufacturer = null;
        } else {
          _tmpVehicleManufacturer = _cursor.getInt(_cursorIndexOfVehicleManufacturer);
        }
        _item.setVehicleManufacturer(_tmpVehicleManufacturer);
        final Integer _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        final Boolean _tmpUseLoader;
        final Integer _tmp;
        // Reverses the write mapping: NULL stays null, 0 becomes false, and any other integer
        // becomes true, not only 1.
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
        if (_tmp == null) {
          _tmpUseLoader = null;
        } else {
          _tmpUseLoader = _tmp != 0;
        }
        _item.setUseLoader(_tmpUseLoader);
        final Integer _tmpManufacturingFlags;
        if (_cursor.isNull(_cursorIndexOfManufacturingFlags)) {
          _tmpManufacturingFlags = null;
        } else {
          _tmpManufacturingFlags = _cursor.getInt(_cursorIndexOfManufacturingFlags);
        }
        _item.setManufacturingFlags(_tmpManufacturingFlags);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the bean whose id equals idToFind, or null when there is none.
   */
  @Override
  public ArchiveBean findById(final int idToFind) {
    // SELECT * gives no fixed column order, so unlike findAll the indexes below are looked up by
    // name. LIMIT 1 stops the search at the first match.
    final String _sql = "SELECT * FROM ArchiveBean where id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. Placeholder indexes start at 1.
    _statement.bindLong(_argIndex, idToFind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a named column is absent, so a table without any of
      // these columns fails here instead of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroup");
      final int _cursorIndexOfIdSubGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "idSubGroup");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMachineSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSerialNumber");
      final int _cursorIndexOfMachineVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "machineVariant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
      final int _cursorIndexOfModifyData = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyData");
      final int _cursorIndexOfAliasTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasTypeId");
      final int _cursorIndexOfCardInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceId");
      final int _cursorIndexOfCardInstanceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardInstanceAlias");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesAlias");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfKeyBlankId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBlankId");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfBittings = CursorUtil.getColumnIndexOrThrow(_cursor, "bittings");
      final int _cursorIndexOfKindSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "kindSearch");
      final int _cursorIndexOfNumberOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfCopy");
      final int _cursorIndexOfMaterialKey = CursorUtil.getColumnIndexOrThrow(_cursor, "materialKey");
      final int _cursorIndexOfCylinderManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "cylinderManufacturer");
      final int _cursorIndexOfVehicleManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleManufacturer");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfUseLoader = CursorUtil.getColumnIndexOrThrow(_cursor, "useLoader");
      final int _cursorIndexOfManufacturingFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturingFlags");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionType");
      final ArchiveBean _result;
      // When no row matches, the result is null, not an exception, so callers have to check for
      // null.
      if(_cursor.moveToFirst()) {
        _result = new ArchiveBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpIdGroup;
        if (_cursor.isNull(_cursorIndexOfIdGroup)) {
          _tmpIdGroup = null;
        } else {
          _tmpIdGroup = _cursor.getInt(_cursorIndexOfIdGroup);
        }
        _result.setIdGroup(_tmpIdGroup);
        final Integer _tmpIdSubGroup;
        if (_cursor.isNull(_cursorIndexOfIdSubGroup)) {
          _tmpIdSubGroup = null;
        } else {
          _tmpIdSubGroup = _cursor.getInt(_cursorIndexOfIdSubGroup);
        }
        _result.setIdSubGroup(_tmpIdSubGroup);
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCreateData;
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _tmpCreateData = null;
        } else {
          _tmpCreateData = _cursor.getString(_cursorIndexOfCreateData);
        }
        _result.setCreateData(_tmpCreateData);
        final String _tmpModifyData;
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _tmpModifyData = null;
        } else {
          _tmpModifyData = _cursor.getString(_cursorIndexOfModifyData);
        }
        _result.setModifyData(_tmpModifyData);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _result.setBittings(_tmpBittings);
        final Integer _tmpKindSearch;
        if (_cursor.isNull(_cursorIndexOfKindSearch)) {
          _tmpKindSearch = null;
        } else {
          _tmpKindSearch = _cursor.getInt(_cursorIndexOfKindSearch);
        }
        _result.setKindSearch(_tmpKindSearch);
        final Integer _tmpNumberOfCopy;
        if (_cursor.isNull(_cursorIndexOfNumberOfCopy)) {
          _tmpNumberOfCopy = null;
        } else {
          _tmpNumberOfCopy = _cursor.getInt(_cursorIndexOfNumberOfCopy);
        }
        _result.setNumberOfCopy(_tmpNumberOfCopy);
        final String _tmpMaterialKey;
        if (_cursor.isNull(_cursorIndexOfMaterialKey)) {
          _tmpMaterialKey = null;
        } else {
          _tmpMaterialKey = _cursor.getString(_cursorIndexOfMaterialKey);
        }
        _result.setMaterialKey(_tmpMaterialKey);
        final Integer _tmpCylinderManufacturer;
        if (_cursor.isNull(_cursorIndexOfCylinderManufacturer)) {
          _tmpCylinderManufacturer = null;
        } else {
          _tmpCylinderManufacturer = _cursor.getInt(_cursorIndexOfCylinderManufacturer);
        }
        _result.setCylinderManufacturer(_tmpCylinderManufacturer);
        final Integer _tmpVehicleManufacturer;
        if (_cursor.isNull(_cursorIndexOfVehicleManufacturer)) {
          _tmpVehicleManufacturer = null;
        } else {
          _tmpVehicleManufacturer = _cursor.getInt(_cursorIndexOfVehicleManufacturer);
        }
        _result.setVehicleManufacturer(_tmpVehicleManufacturer);
        final Integer _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
        }
        _result.setVehicle(_tmpVehicle);
        final Boolean _tmpUseLoader;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
        if (_tmp == null) {
          _tmpUseLoader = null;
        } else {
          _tmpUseLoader = _tmp != 0;
        }
        _result.setUseLoader(_tmpUseLoader);
        final Integer _tmpManufacturingFlags;
        if (_cursor.isNull(_cursorIndexOfManufacturingFlags)) {
          _tmpManufacturingFlags = null;
        } else {
          _tmpManufacturingFlags = _cursor.getInt(_cursorIndexOfManufacturingFlags);
        }
        _result.setManufacturingFlags(_tmpManufacturingFlags);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The same cleanup as findAll, which runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

}
