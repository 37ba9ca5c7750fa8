/*
 * Defaults for M998StdClean: machine set 103, SN_CYLINDER_SEARCH as the default search, and a key
 * family set built from the laser, dimple and special ids. getDefaultParams returns that string as
 * its only Param.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.key.KeyFamilySet;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamString;

import java.util.ArrayList;
import java.util.List;

public class M998DefaultParam
{
    protected final static int machineSet = 103;

    protected final static String defaultKeyFamilySet = "," +
            KeyFamilySet.LASER.getKeyFamilyId() + "," +
            KeyFamilySet.DIMPLE.getKeyFamilyId() + "," +
            KeyFamilySet.SPECIAL.getKeyFamilyId();

    protected static List<Param> getDefaultParams()
    {
        List<Param> params = new ArrayList<>();
        params.add(new ParamString(KdtParamKey.defaultKeyFamilySet, defaultKeyFamilySet));
        return params;
    }


    protected static KindOfSearch defaultKindOfSearch = KindOfSearch.SN_CYLINDER_SEARCH;
}
