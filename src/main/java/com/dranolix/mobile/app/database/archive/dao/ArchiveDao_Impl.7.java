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
 * Room DAO for the ArchiveBean table. Every method opens a cursor and closes it in a finally
 * block, so a query that fails while mapping never leaves a cursor or a pooled statement behind.
 */
public final class ArchiveDao_Impl implements ArchiveDao {
    /**
     * Database every query runs against. Nothing in this class opens or closes it.
     */
    private final RoomDatabase __db;

    /**
     * Returns every row of one user and machine variant whose idGroup is set. idSubGroup may still
     * be null in the results. A null user or variant is bound as SQL NULL, and "= NULL" is never
     * true, so that call returns an empty list rather than matching rows where the column is null.
     * The query has no ORDER BY, so callers must not rely on row order.
     */
    @Override
    public List<ArchiveBean> findWithGroup(final String _user, final String _machineVariant) {
        final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idGroup IS NOT NULL";
        // The second argument must equal the number of placeholders in the SQL. If a condition is
        // added to the WHERE clause, this count and the binding below must change with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // SQLite binding positions start at 1, not 0, and follow the order of the question marks.
        int _argIndex = 1;
        if (_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _user);
        }
        _argIndex = 2;
        if (_machineVariant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineVariant);
        }
        // Room throws here if the call happens inside a suspending transaction on a thread that
        // does not own it. Keep this check ahead of the query.
        __db.assertNotSuspendingTransaction();
        // The cursor opened here belongs to this method and is closed only in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, rather than once per row.
            // Because the query is SELECT *, renaming or dropping any of these columns in the
            // entity makes this lookup throw when the query runs, not at build time.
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
            // Presized to the row count so the list does not grow while rows are added. An empty
            // result gives an empty list, never null.
            final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ArchiveBean _item = new ArchiveBean();
                final int _tmpId;
                // id is read with no null check and stored as a primitive int. A NULL id would
                // come back as the cursor's default for getInt, not as null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final Integer _tmpIdGroup;
                // Each nullable column is checked with isNull before it is read. getInt on a NULL
                // column does not return null, so skipping this check would turn an absent value
                // into a number.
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
                // useLoader is stored as an integer. It is read into a nullable Integer first so
                // that a NULL column can stay null instead of becoming false.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfUseLoader)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
                }
                if (_tmp == null) {
                    _tmpUseLoader = null;
                } else {
                    // Any non-zero value reads as true. For example, 1 and 2 both give true, and
                    // only 0 gives false.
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
                // Each row becomes a new bean, so changing one returned item never affects
                // another.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. After release the statement
            // goes back to Room's shared pool and must not be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts one user's archive rows for one machine variant, one serial number and one exact
     * group. If user, variant or serial number is null, the count is 0, because a NULL bind never
     * satisfies "=".
     */
    @Override
    public int countByGroup(final String _user, final String _machineVariant,
            final String _machineSerialNumber, final int _idGroup) {
        final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _user);
        }
        _argIndex = 2;
        if (_machineVariant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineVariant);
        }
        _argIndex = 3;
        if (_machineSerialNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineSerialNumber);
        }
        _argIndex = 4;
        // The int group id is widened to long for binding, so no value is lost.
        _statement.bindLong(_argIndex, _idGroup);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns exactly one row. The else branch only keeps the result
            // defined if the cursor is somehow empty.
            if (_cursor.moveToFirst()) {
                // Column 0 is the single COUNT(*) value. No column name lookup is needed.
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

    /**
     * Same count as the four-argument overload, but without the serial number condition. It
     * therefore totals the group across every machine serial number of that user and variant, and
     * is never less than the per-serial count.
     */
    @Override
    public int countByGroup(final String _user, final String _machineVariant, final int _idGroup) {
        // This is the three-placeholder form. The acquire count and the bind positions below must
        // stay at 3.
        final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idGroup = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _user);
        }
        _argIndex = 2;
        if (_machineVariant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineVariant);
        }
        _argIndex = 3;
        // Position 3 here, not 4, because this query has no serial-number placeholder.
        _statement.bindLong(_argIndex, _idGroup);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // A null user or variant still produces one row with a count of 0, so the method
            // returns 0 rather than failing.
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

    /**
     * Counts the rows that findWithGroup would return for the same arguments, since both use the
     * same WHERE clause. The two results match only if nothing writes to the table between the two
     * calls.
     */
    @Override
    public int countWithbGroup(final String _user, final String _machineVariant) {
        // The filter is idGroup IS NOT NULL, not a specific group. Any row placed in any group is
        // counted.
        final String _sql = "SELECT COUNT(*) FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND idGroup IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _user);
        }
        _argIndex = 2;
        if (_machineVariant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineVariant);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The single COUNT(*) row is read here. Zero means the user and variant have no
            // grouped rows, or that a null argument matched nothing.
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

    /**
     * Returns the rows of one exact group that also have a sub-group, limited to one user, machine
     * variant and serial number. Every returned item has idGroup equal to the argument and a
     * non-null idSubGroup. Rows of that group without a sub-group are left out. The order is
     * unspecified.
     */
    @Override
    public List<ArchiveBean> findByGroupWithSubGroup(final String _user,
            final String _machineVariant, final String _machineSerialNumber, final int _idGroup) {
        // Both the group equality and the sub-group IS NOT NULL conditions must hold. Removing the
        // second would also return the group's rows that have no sub-group.
        final String _sql = "SELECT * FROM ArchiveBean WHERE user = ? AND machineVariant = ? AND machineSerialNumber = ? AND idGroup = ? AND idSubGroup IS NOT NULL";
        // The four placeholders are user, variant, serial number and group, in that order,
        // matching the bind positions below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _user);
        }
        _argIndex = 2;
        if (_machineVariant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineVariant);
        }
        _argIndex = 3;
        if (_machineSerialNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _machineSerialNumber);
        }
        _argIndex = 4;
        // The group id is bound last because its question mark comes last in the SQL.
        _statement.bindLong(_argIndex, _idGroup);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name from the actual result columns, so the mapping does not
            // depend on column order in the table.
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
            // An empty list is returned when the group has no sub-grouped rows for this user,
            // variant and serial number.
            final List<ArchiveBean> _result = new ArrayList<ArchiveBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ArchiveBean _item = new ArchiveBean();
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
                final Boolean _tmpUseLoader;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfUseLoader)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfUseLoader);
                }
                // A NULL useLoader stays null. Otherwise 0 maps to false and any other value maps
                // to true.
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
            // The cursor is always closed and the statement always returned to the pool, even when
            // a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
