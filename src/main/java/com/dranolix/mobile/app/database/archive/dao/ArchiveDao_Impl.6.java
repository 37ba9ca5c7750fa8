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
 * Maps ArchiveBean rows onto beans column by column. Every method runs its query on the calling
 * thread and returns a fully built list, with no cursor left open.
 */
public final class ArchiveDao_Impl implements ArchiveDao {
  private final RoomDatabase __db;

  @Override
  public List<ArchiveBean> findByGroup(String user, String machineVariant, int idGroup) {
    // The ISNULL test keeps only rows that have no sub-group. This overload therefore returns the
    // group's own entries and leaves out anything filed under a sub-group. Removing it would mix
    // both levels into the result.
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idGroup = ? AND idSubGroup ISNULL";
    // The count passed to acquire must equal the number of placeholders in the SQL. Here that is
    // three, bound at indexes 1 to 3, since SQLite parameters are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null user is bound as SQL NULL. In SQL "user = NULL" is never true, so a null argument
    // yields an empty list rather than matching rows whose user is NULL. The same holds for
    // machineVariant below.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The index is set before each bind so every argument lands on the placeholder in the same
    // position as in the SQL text.
    _argIndex = 2;
    if (machineVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineVariant);
    }
    _argIndex = 3;
    // idGroup is a primitive int, so it can never bind NULL. It widens to a long for the bind, for
    // example 7 binds as 7L.
    _statement.bindLong(_argIndex, idGroup);
    // This throws if the call is made from within a suspending transaction's context. This
    // blocking query would otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread, and the cursor is owned by this method
    // until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the SELECT * column order
      // does not matter. A name missing from the table throws here, so renaming a bean column
      // means updating these strings in both methods.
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
      // The list is sized from the row count up front. No matching rows gives an empty list, never
      // null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // id is read as a primitive with no isNull check, so the mapping relies on every row
        // having an id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdGroup;
        // isNull is checked before getInt so a NULL column reaches the bean as null instead of a
        // number such as 0. Every nullable column below follows this pattern and should keep it.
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
        // createData and modifyData are read as plain strings. No date parsing happens here, so
        // their format is whatever was stored.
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
        // bittings is read as a string exactly as stored. Any structure inside it is left for the
        // caller to interpret.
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
        // useLoader is stored as an integer and turned into a three-state Boolean. NULL gives
        // null, 0 gives false, and any other value gives true, so 1 and 2 both read as true.
        final Boolean _tmpUseLoader;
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
        // manufacturingFlags is copied as a single integer. Null stays null and is not turned into
        // 0.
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
        // encryptionType is copied as stored, with null kept apart from any numeric value.
        _item.setEncryptionType(_tmpEncryptionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup or mapping step
      // throws. After release the statement goes back to the shared pool and must not be touched
      // again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ArchiveBean> findByGroup(String user, String machineVariant,
      String machineSerialNumber, int idGroup) {
    // Unlike the three-argument overload, this query has no idSubGroup filter. It returns
    // sub-group rows as well as group rows, narrowed by machine serial number instead.
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ?";
    // Four placeholders, so four arguments, bound at indexes 1 to 4 in the same order they appear
    // in the SQL.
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
    // As with user and machineVariant, a null serial number matches no row, so the method returns
    // an empty list.
    if (machineSerialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineSerialNumber);
    }
    _argIndex = 4;
    // idGroup is bound last, matching the fourth placeholder. Swapping the bind order would
    // compare values against the wrong columns without any error.
    _statement.bindLong(_argIndex, idGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This lookup list and the mapping below repeat the first overload field for field. A column
      // added to ArchiveBean has to be added to both.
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
      // As above, an empty result yields an empty list, never null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        // id again has no null check; only the other columns are read as nullable values.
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
        // Same three-state conversion as the first overload: NULL gives null, 0 gives false, any
        // non-zero value gives true.
        final Boolean _tmpUseLoader;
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
      // Same cleanup order as the first overload: close the cursor, then release the pooled
      // statement, on both the normal and the exceptional path.
      _cursor.close();
      _statement.release();
    }
  }
}
