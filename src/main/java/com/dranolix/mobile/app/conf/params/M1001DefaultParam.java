/*
 * Defaults for M1001StdClean: machine set 107, the vehicle make/model/year/series search, and a
 * seven-family key family set in the same order as M007's.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.key.KeyFamilySet;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamString;

import java.util.ArrayList;
import java.util.List;

public class M1001DefaultParam
{
    protected final static int machineSet = 107;

    protected final static String defaultKeyFamilySet = KeyFamilySet.FLAT_SIGLE.getKeyFamilyId() + "," +
            KeyFamilySet.FLAT_DOUBLE.getKeyFamilyId() + "," +
            KeyFamilySet.LASER.getKeyFamilyId() + "," +
            KeyFamilySet.DIMPLE.getKeyFamilyId() + "," +
            KeyFamilySet.ANGULAR.getKeyFamilyId() + "," +
            KeyFamilySet.TUBULAR.getKeyFamilyId() + "," +
            KeyFamilySet.SPECIAL.getKeyFamilyId();

    /**
     * Unlike M007, the only entry returned here is the key family set, with no silent-mode
     * entries.
     */
    protected static List<Param> getDefaultParams()
    {
        List<Param> params = new ArrayList<>();
        params.add(new ParamString(KdtParamKey.defaultKeyFamilySet, defaultKeyFamilySet));
        return params;
    }

    protected static KindOfSearch defaultKindOfSearch = KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE;
}
