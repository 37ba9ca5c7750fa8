/*
 * Implements the service for ServiceType.MOCK and talks to nothing: every read and update returns
 * null, and cache invalidation does nothing. The convenience overloads inherited from
 * StatisticsBaseService still run their null checks. A null item or a null ToolModelView therefore
 * throws before the call reaches the methods here that return null.
 */
package com.dranolix.mobile.app.service.statistics.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsType;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

public class StatisticsMockService extends StatisticsBaseService {
    protected StatisticsMockService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    protected StatisticsMockService(Context context, KctConnector kctConnector, boolean isDebugMode) {
        super(context, kctConnector, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }

    /**
     * Callers receive null instead of statistics and must cope with it.
     */
    @Override
    public ToolStatistics getToolStatistics(Tool tool) throws KctException {
        return null;
    }

    @Override
    public ToolStatistics getToolStatistics(ToolModelView toolModelView) throws KctException {
        return null;
    }

    @Override
    public void invalidateCache() {

    }

    /**
     * Every Tool or ToolModelView update ends here or in updateKeyDataStatistics below, so no
     * update reaches the connector through this service.
     */
    @Override
    public KctResponse updateToolStatistics(Tool tool,
                                             final String firmwareVersion,
                                            final String databaseVersion,
                                            final String fw_cnc_version,
                                             List<ToolKolStatisticItem> statisticItems) {
        return null;
    }

    /**
     * Returns null without mapping the key, so none of the type or key-data checks of the business
     * service apply.
     */
    @Override
    public KctResponse updateKeyDataStatistics(Tool tool, ToolKolStatisticsType type, KeyData keyData, int value) throws KctException {
        return null;
    }
}
