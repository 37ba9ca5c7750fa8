package com.dranolix.mobile.app.database.archive.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ArchiveDao by running raw SQL against the ArchiveBean table and mapping each row onto
 * a new ArchiveBean through its setters.
 */
public final class ArchiveDao_Impl implements ArchiveDao {
  /**
   * The database that every query in this class runs against. Each method reads from it
   * synchronously on the calling thread.
   */
  private final RoomDatabase __db;

  /**
   * Returns every archive row that matches all five values. A null user, machineVariant or
   * machineSerialNumber is bound as SQL NULL, and "col = NULL" is never true in SQLite, so a null
   * argument returns an empty list instead of rows whose column is NULL.
   */
  @Override
  public List<ArchiveBean> findBySubGroup(String user, String machineVariant,
      String machineSerialNumber, int idGroup, int idSubGroup) {
    // The order of the placeholders fixes the bind indices below: 1 user, 2 machineVariant, 3
    // machineSerialNumber, 4 idGroup, 5 idSubGroup. If the WHERE clause is reordered, the indices
    // must be reordered with it.
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ? AND idSubGroup = ?";
    // The second argument must equal the number of "?" placeholders, here 5. The statement comes
    // from a shared pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Bind indices start at 1, not 0, as in SQLite.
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
    // The int is widened to long, so every int value binds exactly, including negative ones.
    _statement.bindLong(_argIndex, idGroup);
    _argIndex = 5;
    _statement.bindLong(_argIndex, idSubGroup);
    // Fails fast if this blocking call is made while a suspending transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal, so the query runs to completion once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A column missing from the result
      // throws here, so a schema that no longer matches fails before any row is read.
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
      // Presized to the row count. When nothing matches, the method returns an empty list, never
      // null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // id maps to a primitive int, so it is read without a null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdGroup;
        // The isNull check comes first because getInt returns 0 for a NULL column. Without it, a
        // stored NULL could not be told apart from a stored 0. Every nullable Integer and String
        // field below follows the same pattern.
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
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
        // The flag is stored as an integer. NULL stays null, 0 becomes false, and any other value
        // becomes true, so both 1 and 2 read as true.
        _tmpUseLoader = _tmp == null ? null : _tmp != 0;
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
        // Rows are added in cursor order. The query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception. The cursor is closed before the pooled statement is
      // released, and neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query without the machineSerialNumber filter, so rows match whatever their serial number
   * is, including NULL. A null user or machineVariant still returns an empty list, because "col =
   * NULL" never matches.
   */
  @Override
  public List<ArchiveBean> findBySubGroup(String user, String machineVariant, int idGroup,
      int idSubGroup) {
    // Placeholder order: 1 user, 2 machineVariant, 3 idGroup, 4 idSubGroup. The bind indices below
    // follow this order, not the method's parameter positions.
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idGroup = ? AND idSubGroup = ?";
    // The count must be 4 to match the placeholders in this statement. The pooled statement is
    // released in the finally block.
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
    // idGroup moves to index 3 because this query has no serial-number placeholder.
    _statement.bindLong(_argIndex, idGroup);
    _argIndex = 4;
    _statement.bindLong(_argIndex, idSubGroup);
    // Same guard as the five-argument overload: blocking reads are refused inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be interrupted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name, not by SELECT order, so a change in column order in the
      // table does not break the mapping. A missing column still throws before any row is read.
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
      // An empty match gives an empty list, never null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // Read without an isNull check because the setter takes a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdGroup;
        // getInt would turn NULL into 0, so each nullable column is checked before it is read.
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
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
        // 0 maps to false, any nonzero value to true, and NULL is kept as null rather than false.
        _tmpUseLoader = _tmp == null ? null : _tmp != 0;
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
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
