/*
 * Defaults for M1000StdClean: machine set 105, four key families, the vehicle
 * make/model/year/series search, and a default jaw code. The jaw code is worked out once, when the
 * class is initialized, by asking JawAvailable for this variant's default jaw. getDefaultParams
 * returns the family set and the jaw code as string Params.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.jaw.JawAvailable;
import com.dranolix.mobile.app.key.KeyFamilySet;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class M1000DefaultParam
{
    protected final static int machineSet = 105;

    /**
     * The order is laser, flat double, angular, special, joined with commas.
     */
    protected final static String defaultKeyFamilySet = KeyFamilySet.LASER.getKeyFamilyId() + "," +
            KeyFamilySet.FLAT_DOUBLE.getKeyFamilyId() + "," +
            KeyFamilySet.ANGULAR.getKeyFamilyId() + "," +
            KeyFamilySet.SPECIAL.getKeyFamilyId();

    /**
     * getCode() is called during class initialization, so it runs the first time any member of
     * this class is used.
     */
    protected final static String devicesDefaultJaw = JawAvailable.getDefaultJaw(SdkwMachineVariant.M1000StdClean).getCode();

    protected static List<Param> getDefaultParams()
    {
        List<Param> params = new ArrayList<>();
        params.add(new ParamString(KdtParamKey.defaultKeyFamilySet, defaultKeyFamilySet));
        params.add(new ParamString(KdtParamKey.devicesDefaultJaw, devicesDefaultJaw));
        return params;
    }

    protected static KindOfSearch defaultKindOfSearch = KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE;
}
