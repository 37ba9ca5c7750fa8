package com.dranolix.mobile.app.database.archive.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of ArchiveDao. Both queries return full ArchiveBean rows and map every
 * column the same way. Adding or renaming a column therefore needs the same change in both
 * row-mapping loops.
 */
public final class ArchiveDao_Impl implements ArchiveDao {
  private final RoomDatabase __db;

  /**
   * Returns the rows whose id is in idToFinds. The result order follows SQLite, not the array,
   * because the query has no ORDER BY. Duplicate ids in the array do not duplicate rows, since IN
   * matches each row at most once.
   */
  @Override
  public List<ArchiveBean> findByIds(int[] idToFinds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built from one placeholder per id, so ids are bound and never concatenated
    // into the SQL text. For {4, 9, 12} the text ends "IN (?,?,?)".
    _stringBuilder.append("SELECT * FROM ArchiveBean where id IN (");
    // A null array throws NullPointerException here, before any statement is acquired. An empty
    // array produces "IN ()", which SQLite accepts and which matches no rows.
    final int _inputSize = idToFinds.length;
    // SQLite limits how many host parameters one statement may hold, so a very large array can
    // make this query fail at execution.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no parameters besides the ids, so the bound-argument count is exactly the
    // array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, and the ids fill them in array order.
    int _argIndex = 1;
    for (int _item : idToFinds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Room guard that fails fast if this blocking query runs inside a suspending transaction on
    // the wrong thread. It must stay before the query.
    this.__db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first. null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, instead of per row. A missing column
      // throws here, so a schema that no longer matches the bean fails on the first call rather
      // than leaving fields silently unset.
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
      // The list is presized to the row count. Zero rows give an empty list, never null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item_1;
        _item_1 = new ArchiveBean();
        // id is read with no null check and stored as a primitive int. A NULL id would come back
        // as 0 rather than null.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        // Nullable numeric columns check isNull first because Cursor.getInt returns 0 for NULL.
        // Without the check, a missing value and a stored 0 would be indistinguishable in the
        // bean.
        final Integer _tmpIdGroup;
        if (_cursor.isNull(_cursorIndexOfIdGroup)) {
          _tmpIdGroup = null;
        } else {
          _tmpIdGroup = _cursor.getInt(_cursorIndexOfIdGroup);
        }
        _item_1.setIdGroup(_tmpIdGroup);
        final Integer _tmpIdSubGroup;
        if (_cursor.isNull(_cursorIndexOfIdSubGroup)) {
          _tmpIdSubGroup = null;
        } else {
          _tmpIdSubGroup = _cursor.getInt(_cursorIndexOfIdSubGroup);
        }
        _item_1.setIdSubGroup(_tmpIdSubGroup);
        // Text columns also keep SQL NULL as Java null rather than turning it into an empty
        // string.
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item_1.setUser(_tmpUser);
        final String _tmpMachineSerialNumber;
        if (_cursor.isNull(_cursorIndexOfMachineSerialNumber)) {
          _tmpMachineSerialNumber = null;
        } else {
          _tmpMachineSerialNumber = _cursor.getString(_cursorIndexOfMachineSerialNumber);
        }
        _item_1.setMachineSerialNumber(_tmpMachineSerialNumber);
        final String _tmpMachineVariant;
        if (_cursor.isNull(_cursorIndexOfMachineVariant)) {
          _tmpMachineVariant = null;
        } else {
          _tmpMachineVariant = _cursor.getString(_cursorIndexOfMachineVariant);
        }
        _item_1.setMachineVariant(_tmpMachineVariant);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpCreateData;
        if (_cursor.isNull(_cursorIndexOfCreateData)) {
          _tmpCreateData = null;
        } else {
          _tmpCreateData = _cursor.getString(_cursorIndexOfCreateData);
        }
        _item_1.setCreateData(_tmpCreateData);
        final String _tmpModifyData;
        if (_cursor.isNull(_cursorIndexOfModifyData)) {
          _tmpModifyData = null;
        } else {
          _tmpModifyData = _cursor.getString(_cursorIndexOfModifyData);
        }
        _item_1.setModifyData(_tmpModifyData);
        final Integer _tmpAliasTypeId;
        if (_cursor.isNull(_cursorIndexOfAliasTypeId)) {
          _tmpAliasTypeId = null;
        } else {
          _tmpAliasTypeId = _cursor.getInt(_cursorIndexOfAliasTypeId);
        }
        _item_1.setAliasTypeId(_tmpAliasTypeId);
        final Integer _tmpCardInstanceId;
        if (_cursor.isNull(_cursorIndexOfCardInstanceId)) {
          _tmpCardInstanceId = null;
        } else {
          _tmpCardInstanceId = _cursor.getInt(_cursorIndexOfCardInstanceId);
        }
        _item_1.setCardInstanceId(_tmpCardInstanceId);
        final Integer _tmpCardInstanceAlias;
        if (_cursor.isNull(_cursorIndexOfCardInstanceAlias)) {
          _tmpCardInstanceAlias = null;
        } else {
          _tmpCardInstanceAlias = _cursor.getInt(_cursorIndexOfCardInstanceAlias);
        }
        _item_1.setCardInstanceAlias(_tmpCardInstanceAlias);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item_1.setSeriesId(_tmpSeriesId);
        final Integer _tmpSeriesAlias;
        if (_cursor.isNull(_cursorIndexOfSeriesAlias)) {
          _tmpSeriesAlias = null;
        } else {
          _tmpSeriesAlias = _cursor.getInt(_cursorIndexOfSeriesAlias);
        }
        _item_1.setSeriesAlias(_tmpSeriesAlias);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item_1.setCode(_tmpCode);
        final Integer _tmpKeyBlankId;
        if (_cursor.isNull(_cursorIndexOfKeyBlankId)) {
          _tmpKeyBlankId = null;
        } else {
          _tmpKeyBlankId = _cursor.getInt(_cursorIndexOfKeyBlankId);
        }
        _item_1.setKeyBlankId(_tmpKeyBlankId);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item_1.setNotes(_tmpNotes);
        final String _tmpBittings;
        if (_cursor.isNull(_cursorIndexOfBittings)) {
          _tmpBittings = null;
        } else {
          _tmpBittings = _cursor.getString(_cursorIndexOfBittings);
        }
        _item_1.setBittings(_tmpBittings);
        final Integer _tmpKindSearch;
        if (_cursor.isNull(_cursorIndexOfKindSearch)) {
          _tmpKindSearch = null;
        } else {
          _tmpKindSearch = _cursor.getInt(_cursorIndexOfKindSearch);
        }
        _item_1.setKindSearch(_tmpKindSearch);
        final Integer _tmpNumberOfCopy;
        if (_cursor.isNull(_cursorIndexOfNumberOfCopy)) {
          _tmpNumberOfCopy = null;
        } else {
          _tmpNumberOfCopy = _cursor.getInt(_cursorIndexOfNumberOfCopy);
        }
        _item_1.setNumberOfCopy(_tmpNumberOfCopy);
        final String _tmpMaterialKey;
        if (_cursor.isNull(_cursorIndexOfMaterialKey)) {
          _tmpMaterialKey = null;
        } else {
          _tmpMaterialKey = _cursor.getString(_cursorIndexOfMaterialKey);
        }
        _item_1.setMaterialKey(_tmpMaterialKey);
        final Integer _tmpCylinderManufacturer;
        if (_cursor.isNull(_cursorIndexOfCylinderManufacturer)) {
          _tmpCylinderManufacturer = null;
        } else {
          _tmpCylinderManufacturer = _cursor.getInt(_cursorIndexOfCylinderManufacturer);
        }
        _item_1.setCylinderManufacturer(_tmpCylinderManufacturer);
        final Integer _tmpVehicleManufacturer;
        if (_cursor.isNull(_cursorIndexOfVehicleManufacturer)) {
          _tmpVehicleManufacturer = null;
        } else {
          _tmpVehicleManufacturer = _cursor.getInt(_cursorIndexOfVehicleManufacturer);
        }
        _item_1.setVehicleManufacturer(_tmpVehicleManufacturer);
        final Integer _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
        }
        _item_1.setVehicle(_tmpVehicle);
        // useLoader is stored as an integer and read in two steps, first as a nullable Integer and
        // then converted to Boolean.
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
          // Any non-zero value counts as true. For example, 1 and 2 both give true, 0 gives false,
          // and NULL stays null rather than defaulting to false.
          _tmpUseLoader = _tmp != 0;
        }
        _item_1.setUseLoader(_tmpUseLoader);
        final Integer _tmpManufacturingFlags;
        if (_cursor.isNull(_cursorIndexOfManufacturingFlags)) {
          _tmpManufacturingFlags = null;
        } else {
          _tmpManufacturingFlags = _cursor.getInt(_cursorIndexOfManufacturingFlags);
        }
        _item_1.setManufacturingFlags(_tmpManufacturingFlags);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _item_1.setEncryptionType(_tmpEncryptionType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. The statement
      // goes back to Room's shared query pool, so it must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row matching all three values exactly. The comparison is plain SQL equality, so
   * text matching is case-sensitive and no wildcards apply.
   */
  @Override
  public List<ArchiveBean> find(String user, String machineVariant,
      String machineSerialNumber) {
    // The ? order here (user, machineVariant, machineSerialNumber) must match the fixed bind
    // positions 1, 2 and 3 below. This differs from the method's parameter order, so reordering
    // the WHERE clause needs the indexes changed too.
    final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because "= NULL" is never true in SQL, a null user,
    // variant or serial number matches no rows and the method returns an empty list.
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
    // Same transaction guard as in findByIds. It has to run before the cursor is opened.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once and throw on a missing column, exactly as in findByIds.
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
      // Presized to the row count. No match yields an empty list, never null.
      final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArchiveBean _item;
        _item = new ArchiveBean();
        // As in findByIds, id is a non-null int, while the other numeric columns check isNull so
        // that NULL and 0 stay distinct.
        final int _tmpId;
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
        // Same two-step useLoader conversion as in findByIds: NULL stays null, and any non-zero
        // integer becomes true.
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
      // Close and release happen on every exit path. The released statement returns to Room's pool
      // and must not be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
