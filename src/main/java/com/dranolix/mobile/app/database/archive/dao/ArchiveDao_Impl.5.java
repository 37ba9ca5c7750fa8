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
 * Room implementation of ArchiveDao, which runs the archive queries, among them
 * reading archive rows that belong to a subgroup and counting rows by group and
 * subgroup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArchiveDao_Impl implements ArchiveDao {
  private final RoomDatabase __db;

  // Returns every archive row for this user and machine variant that has a subgroup set; rows
  // whose idSubGroup is NULL are left out.
  @Override
  public List<ArchiveBean> findWithSubGroup(final String user, final String machineVariant) {
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idSubGroup IS NOT NULL";
    // The argument count passed to acquire must equal the number of placeholders in the SQL; add a
    // binding here whenever a condition is added to the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null user is bound as SQL NULL, and "user = NULL" is never true, so a null user or
    // machineVariant always gives an empty list here, and a count of 0 in the count methods.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The index is set explicitly so that each value goes to the placeholder in the same position
    // in the SQL; reordering the WHERE terms means renumbering these.
    _argIndex = 2;
    if (machineVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineVariant);
    }
    // Room requires that this blocking query not run inside a transaction started through its
    // suspending APIs; the call fails fast if it does.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started, this query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping holds whatever column
      // order SELECT * returns; a column missing from the table makes this throw before any row is
      // read.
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
      // The list is presized to the row count, so it does not grow while rows are added.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Nullable columns go through Integer so that a stored NULL stays null and is not confused
        // with 0.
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
        // useLoader is stored as an integer and becomes a tri-state Boolean: NULL stays null, 0
        // becomes false, and any other value becomes true, so a stored 2 reads back as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseLoader)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
        }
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
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows for one user, machine variant and serial number that fall in the given group
  // and subgroup. A null serial number matches nothing, so the result is then 0.
  @Override
  public int countBySubGroup(final String user, final String machineVariant,
      final String machineSerialNumber, final int idGroup, final int idSubGroup) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ? AND idSubGroup = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    // The group ids are primitive ints bound as longs, so they are never NULL; rows whose idGroup
    // or idSubGroup is NULL are never counted here.
    _argIndex = 4;
    _statement.bindLong(_argIndex, idGroup);
    _argIndex = 5;
    _statement.bindLong(_argIndex, idSubGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the 0 fallback only covers an empty cursor and
      // never reflects a real count.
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

  // Same count as the five-argument overload, but without the serial-number filter, so rows from
  // every machine serial number for this user and variant are included.
  @Override
  public int countBySubGroup(final String user, final String machineVariant, final int idGroup,
      final int idSubGroup) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idGroup = ? AND idSubGroup = ?";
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
    _statement.bindLong(_argIndex, idGroup);
    _argIndex = 4;
    _statement.bindLong(_argIndex, idSubGroup);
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

  // Uses the same filter as findWithSubGroup, so with no writes in between, the result equals the
  // size of the list that method returns for the same arguments.
  @Override
  public int countWithSubGroup(final String user, final String machineVariant) {
    final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idSubGroup IS NOT NULL";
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
