/*
 * Maps a key's type, read from its SDK key data, onto the coarser statistics family under which
 * usage counts are filed. StatisticsBusinessService calls it once per key-data update and then
 * looks up the statistics field from this family and the kind of statistic. Many key types share
 * one family, and every type not listed falls into SPECIAL.
 */
package com.dranolix.mobile.app.service.statistics.adapter;

import com.dranolix.mobile.app.key.KeyType;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsFamily;
import com.dranolix.sdkw.SdkwKeyData;

public class ToolKolStatisticsFamilyAdapter {


    public static ToolKolStatisticsFamily adaptKeyType(SdkwKeyData.SdkwKeyDataKey key) {
        // The SDK key type is converted to a KeyType constant first, and all grouping below is by
        // that constant.
        KeyType type = KeyType.valueOf(key.getKeyType());
        switch (type) {
            case FLAT_SINGLE_SHOULDER:
            case FLAT_SINGLE_TIP:
                return ToolKolStatisticsFamily.FLAT_SINGLE;
            case FLAT_DOUBLE_SHOULDER:
            case FLAT_DOUBLE_TIP:
                return ToolKolStatisticsFamily.FLAT_DOUBLE;
            case FLAT_DOUBLE_ASYMMETRIC_SHOULDER:
                return ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC;
            case BIT_DOUBLE_TIP_PIN:
            case BIT_DOUBLE_TIP_PIPE:
            case BIT_DOUBLE_SHOULDER:
            case BIT_SINGLE_TIP_PIN:
            case BIT_SINGLE_TIP_PIPE:
            case BIT_SINGLE_SHOULDER:
                // Single and double, tip and shoulder, pin and pipe variants all count as the one
                // BIT family.
                return ToolKolStatisticsFamily.BIT;
            case PUMP:
                return ToolKolStatisticsFamily.PUMP;
            case TIBBE:
                return ToolKolStatisticsFamily.TIBBE;
            case AVA:
            case ABUS:
            case ABLOY:
                return ToolKolStatisticsFamily.ANGULAR;
            case LASER_SINGLE_EXTERNAL_TIP:
            case LASER_SINGLE_EXTERNAL_SHOULDER:
            case LASER_DOUBLE_EXTERNAL_TIP:
            case LASER_DOUBLE_EXTERNAL_SHOULDER:
            case LASER_SINGLE_INTERNAL_TIP:
            case LASER_SINGLE_INTERNAL_SHOULDER:
            case LASER_SINGLE_INTERNAL_SHOULDER_RIGHT:
            case LASER_DOUBLE_INTERNAL_TIP:
            case LASER_DOUBLE_INTERNAL_SHOULDER:
                return ToolKolStatisticsFamily.LASER;
            case DIMPLE_SHOULDER:
            case DIMPLE_TIP:
                return ToolKolStatisticsFamily.DIMPLE;
            case FLAT_SINGLE_AND_DIMPLE_SHOULDER:
            case FLAT_SINGLE_AND_DIMPLE_TIP:
            case LASER_SINGLE_INTERNAL_AND_DIMPLE_TOP_TIP:
            case LASER_SINGLE_INTERNAL_AND_DIMPLE_TOP_SHOULDER:
            case LASER_SINGLE_EXTERNAL_AND_DIMPLE_TOP_TIP:
            case LASER_SINGLE_EXTERNAL_AND_DIMPLE_TOP_SHOULDER:
            case FLAT_SINGLE_AND_LASER_SHOULDER:
            case FLAT_SINGLE_AND_LASER_TIP:
                // Combined cuts (flat or laser paired with dimple, or flat paired with laser) are
                // counted as MIX rather than under either of their parts.
                return ToolKolStatisticsFamily.MIX;
            // Any KeyType constant not listed above lands here, so a type needs its own case to be
            // counted under any other family.
            default:
                return ToolKolStatisticsFamily.SPECIAL;
        }
    }
}
