/*
 * Defaults for the M007StdClean variant: machine set 106, a key family set of seven family ids,
 * SN_CYLINDER_SEARCH as the default search, and silent mode switched off with both ratios at zero.
 * getDefaultParams wraps the key family set and the three silent-mode values as Params. machineSet
 * and defaultKindOfSearch are read directly by DefaultSpecificParam.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.key.KeyFamilySet;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamString;

import java.util.ArrayList;
import java.util.List;

public class M007DefaultParam
{

    protected final static int machineSet = 106;

    protected final static double machineSilentModeSpeedRatio = 0.0;
    protected final static int machineSilentModePassesRatio = 0;
    protected final static boolean machineDefaultSilentModeActivated = false;

    /**
     * The family ids are joined with commas in the fixed order below, with no trailing comma.
     */
    protected final static String defaultKeyFamilySet = KeyFamilySet.FLAT_SIGLE.getKeyFamilyId() + "," +
            KeyFamilySet.FLAT_DOUBLE.getKeyFamilyId() + "," +
            KeyFamilySet.LASER.getKeyFamilyId() + "," +
            KeyFamilySet.DIMPLE.getKeyFamilyId() + "," +
            KeyFamilySet.ANGULAR.getKeyFamilyId() + "," +
            KeyFamilySet.TUBULAR.getKeyFamilyId() + "," +
            KeyFamilySet.SPECIAL.getKeyFamilyId();

    protected static List<Param> getDefaultParams()
    {
        List<Param> params = new ArrayList<>();
        params.add(new ParamString(KdtParamKey.defaultKeyFamilySet, defaultKeyFamilySet));
        // Only this variant adds silent-mode entries, typed as boolean, double and int to match
        // their fields.
        params.add(new ParamBoolean(KdtParamKey.machineDefaultSilentModeActivated, machineDefaultSilentModeActivated));
        params.add(new ParamDouble(KdtParamKey.machineSilentModeSpeedRatio, machineSilentModeSpeedRatio));
        params.add(new ParamInt(KdtParamKey.machineSilentModePassesRatio, machineSilentModePassesRatio));

        return params;
    }

    protected static KindOfSearch defaultKindOfSearch = KindOfSearch.SN_CYLINDER_SEARCH;
}
