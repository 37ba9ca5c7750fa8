/*
 * Defaults for M994StdClean: machine set 17, the vehicle make/model/year/series search, and a key
 * family set of the laser and flat double ids joined by one comma. getDefaultParams returns that
 * set as its only Param.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.key.KeyFamilySet;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamString;

import java.util.ArrayList;
import java.util.List;

public class M994DefaultParam
{
    protected final static int machineSet = 17;

    protected final static String defaultKeyFamilySet = KeyFamilySet.LASER.getKeyFamilyId() + "," +
            KeyFamilySet.FLAT_DOUBLE.getKeyFamilyId();

    protected static List<Param> getDefaultParams()
    {
        List<Param> params = new ArrayList<>();
        params.add(new ParamString(KdtParamKey.defaultKeyFamilySet, defaultKeyFamilySet));
        return params;
    }

    protected static KindOfSearch defaultKindOfSearch = KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE;
}
