/*
 * Supplies the shared argument handling for the statistics services. The convenience overloads
 * here reduce every update to two entry points a subclass must provide: the list-taking Tool
 * overload and the Tool overload of updateKeyDataStatistics. A ToolModelView call unwraps
 * getTool(), and a single item is wrapped in a one-element list, so a single item for a
 * ToolModelView passes through both steps. Each null argument checked here raises the same shared
 * KctToolStatisticsException instance before any delegation.
 */
package com.dranolix.mobile.app.service.statistics.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.statistics.StatisticsService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolStatisticsException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsType;

import java.util.ArrayList;
import java.util.List;

public abstract class StatisticsBaseService extends ServiceBase implements StatisticsService {

    private static final String TAG = "StatisticsService";

    /**
     * Connector passed in at construction; subclasses use it to reach the statistics context, and
     * this class only stores it.
     */
    protected KctConnector kctConnector;

    protected StatisticsBaseService(final MainContext mainContext, final KctConnector kctConnector, final boolean isDebugMode) {
        super(mainContext, isDebugMode);

        this.kctConnector = kctConnector;
    }

    protected StatisticsBaseService(final Context context, final KctConnector kctConnector, final boolean isDebugMode) {
        super(context, isDebugMode);

        this.kctConnector = kctConnector;
    }

    @Override
    public KctResponse updateToolStatistics(final Tool tool,
                                             final String firmwareVersion,
                                            final String databaseVersion,
                                            final String fw_cnc_version,
                                            final ToolKolStatisticItem statisticItem) throws KctException {

        // A null item is rejected here rather than wrapped, so the list overload never receives a
        // list holding null from this path.
        if(statisticItem == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        // Example: one item for field F with value 2 becomes the list [F=2] and then follows the
        // same path as a list built by the caller.
        List<ToolKolStatisticItem> statisticItems = new ArrayList<>();
        statisticItems.add(statisticItem);
        return updateToolStatistics(tool, firmwareVersion,databaseVersion,fw_cnc_version, statisticItems);
    }

    @Override
    public KctResponse updateToolStatistics(final ToolModelView toolModelView,
                                                 final String firmwareVersion,
                                                final String databaseVersion,
                                                final String fw_cnc_version,
                                                 final List<ToolKolStatisticItem> statisticItems) throws KctException {
        // Checked before getTool() is called on it; any check of the Tool itself is left to the
        // overload it is passed to.
        if(toolModelView == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        return updateToolStatistics(toolModelView.getTool(),firmwareVersion,databaseVersion,fw_cnc_version, statisticItems);
    }

    @Override
    public KctResponse updateToolStatistics(final ToolModelView toolModelView,
                                             final String firmwareVersion,
                                            final String databaseVersion,
                                            final String fw_cnc_version,
                                            final ToolKolStatisticItem statisticItem) throws KctException {
        if(toolModelView == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        // Goes to the single-item Tool overload above, which wraps the item and then reaches the
        // subclass's list overload.
        return updateToolStatistics(toolModelView.getTool(), firmwareVersion,databaseVersion,fw_cnc_version,statisticItem);
    }

    @Override
    public KctResponse updateKeyDataStatistics(final ToolModelView toolModelView,final ToolKolStatisticsType type,
                                                final KeyData keyData,
                                                final int value) throws KctException {
        if(toolModelView == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        // Type, key data and value are passed on unchanged; any checking of them belongs to the
        // Tool overload the subclass supplies.
        return updateKeyDataStatistics(toolModelView.getTool(), type,keyData,value);
    }

    @Override
    public void deleteSavedData() {

    }

    @Override
    protected String getTAG() {
        // Tag for the debug log lines that subclasses write through logDebug.
        return TAG;
    }

}
