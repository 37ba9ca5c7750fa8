/*
 * Builds the default settings that do not depend on the machine variant, as a list of typed Param
 * entries keyed by KdtParamKey. Each private constant holds one default value. getDefaultParams
 * wraps each one in a ParamBoolean, ParamInt or ParamString and returns a new list on each call.
 * defaultRegionId and defaultAliasTypeId stay public so other code can read them directly.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.service.KdtWsType;
import com.dranolix.mobile.app.util.graphic.GraphicUnit;

import java.util.ArrayList;
import java.util.List;

public class DefaultCommonParam
{

    public final static int defaultRegionId = 1;
    public final static int defaultAliasTypeId = 0;
    private static final String manufacturerFirst = "Keyline";
    private static final String manufacturerSecond = "Silca";
    private static final String manufacturerThird = "";
    private static final String applicationUserLanguage = "";
    private static final boolean settingsEnableAdvancedlog = false;
    private static final boolean lastUsedAutoConnect = false;
    /**
     * The unit is stored as the string from toString(), so readers have to map it back to a
     * GraphicUnit.Unit value.
     */
    private static final String unitDisplay = GraphicUnit.Unit.MM_CENT.toString();
    private static final boolean settingEnableWifiDevice = false;
    private static final String settingWsServerAddress = KdtWsType.loadFromRelease().toString();

    public static List<Param> getDefaultParams()
    {
        // A new list is built on every call, so callers can append variant-specific entries
        // without affecting later calls.
        List<Param> params = new ArrayList<>();

        params.add(new ParamBoolean(KdtParamKey.settingEnableWifiDevice, settingEnableWifiDevice));
        params.add(new ParamInt(KdtParamKey.defaultRegionId, defaultRegionId));
        params.add(new ParamInt(KdtParamKey.defaultAliasTypeId, defaultAliasTypeId));
        params.add(new ParamString(KdtParamKey.manufacturerFirst, manufacturerFirst));
        params.add(new ParamString(KdtParamKey.manufacturerSecond, manufacturerSecond));
        params.add(new ParamString(KdtParamKey.manufacturerThird, manufacturerThird));
        params.add(new ParamString(KdtParamKey.applicationUserLanguage, applicationUserLanguage));
        params.add(new ParamBoolean(KdtParamKey.settingsEnableAdvancedlog, settingsEnableAdvancedlog));
        params.add(new ParamBoolean(KdtParamKey.lastUsedAutoConnect, lastUsedAutoConnect));
        params.add(new ParamString(KdtParamKey.unitDisplay, unitDisplay));

        return params;
    }

}
