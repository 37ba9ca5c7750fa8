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
 * Room DAO implementation that maps ArchiveBean rows by hand. Both find methods repeat the same
 * column list and mapping, so a column added to ArchiveBean has to be added to each of them.
 */
public final class ArchiveDao_Impl implements ArchiveDao {
  /**
   * All queries run against this database, and each method checks the transaction state on it
   * before querying.
   */
  private final RoomDatabase __db;

  @Override
  public List<ArchiveBean> find(final String user, final String machineVariant) {
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ?";
    // The second argument must equal the number of ? placeholders in _sql, because the statement's
    // bind slots are sized from it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow the order of the ? placeholders in _sql.
    int _argIndex = 1;
    // A null user is bound as SQL NULL, and "user = NULL" is never true in SQLite. A null argument
    // therefore matches no row, and this method returns an empty list rather than the rows whose
    // user is NULL.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // The same rule applies to machineVariant: null here yields an empty list even if rows with a
    // NULL variant exist.
    if (machineVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineVariant);
    }
    // Room's check on the current transaction state, made before this blocking query runs.
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything after the query sits inside try, so the cursor and the pooled statement are
    // released even when a column lookup or read throws.
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * does not depend
      // on the column order in the table. A renamed or dropped column throws here instead of
      // reading the wrong data.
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
      // Capacity is the row count. An empty result gives an empty list, never null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // id is read without a null check because the setter takes a primitive int. Every other
        // numeric column keeps NULL distinct from 0 by testing isNull first.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdGroup;
        // The isNull test keeps "no value" as null on the bean. Reading with getInt alone would
        // not tell a NULL apart from a stored number.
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
        // useLoader is stored as an integer. NULL stays null, 0 becomes false and any other value
        // becomes true, so 1 and 2 both read as true.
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
      // The cursor is closed before the statement goes back to Room's pool, and _statement must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ArchiveBean> find(final String user) {
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the equality test unknown for every row, so find(null) always returns an
    // empty list.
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
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // Unlike the nullable Integer columns below, id has no null check, because setId takes a
        // primitive.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        // This uses the same integer-to-Boolean rule as find(user, machineVariant): NULL gives
        // null, 0 gives false and anything else gives true.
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
      // This follows the same release order as the other methods: the cursor first, then the
      // pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count(final String user, final String machineVariant, final String machineSerialNumber) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // If any of the three arguments is null, the WHERE clause matches nothing and the count is 0.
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
      // COUNT(*) yields exactly one row, so the else branch only covers an empty cursor and
      // reports 0.
      if (_cursor.moveToFirst()) {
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

  @Override
  public int count(final String user, final String machineVariant) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null user or machineVariant makes the count 0, never the number of rows that have NULL in
    // that column.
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
      if (_cursor.moveToFirst()) {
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

  @Override
  public int count(final String user) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count(null) returns 0 because "user = NULL" is not true for any row, including rows whose
    // user is NULL.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
}
