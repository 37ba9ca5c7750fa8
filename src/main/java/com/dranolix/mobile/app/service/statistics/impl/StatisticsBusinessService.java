/*
 * Reads and writes a tool's KOL counters through the connector's statistics context. An update
 * first fetches the statistics already stored for the tool. It adds each new item's integer value
 * onto the stored value for the same field, then sends the summed items with firmware, database
 * and CNC firmware versions, so callers pass increments rather than totals. Key-data updates map
 * the key to a family and field, then join that same path with null versions, so the tool's own
 * versions are used.
 */
package com.dranolix.mobile.app.service.statistics.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.statistics.adapter.ToolKolStatisticsFamilyAdapter;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolStatisticsException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsFamily;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsField;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsFilter;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsType;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsBusinessService extends StatisticsBaseService {

    protected StatisticsBusinessService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    protected StatisticsBusinessService(Context context, KctConnector kctConnector, boolean isDebugMode) {
        super(context, kctConnector, isDebugMode);
    }


    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public ToolStatistics getToolStatistics(final Tool tool) throws KctException {
        // Logs through the debug helper, then asks the statistics context, which is fetched from
        // the connector again on each call.
        logDebug(getTAG(), "getToolStatistics by tool with id [" + tool.getId() + "]");

        return kctConnector.getToolStatisticsContext().getToolStatistics(tool);
    }

    @Override
    public ToolStatistics getToolStatistics(final ToolModelView toolModelView) throws KctException {
        logDebug(getTAG(), "getToolStatistics by toolModelView with id [" + toolModelView.getTool().getId() + "]");

        return kctConnector.getToolStatisticsContext().getToolStatistics(toolModelView);
    }

    @Override
    public void invalidateCache() {
        kctConnector.getToolStatisticsContext().invalidateCache();
    }

    @Override
    public KctResponse updateToolStatistics(final Tool tool,
                                             final String firmwareVersion,
                                            final String databaseVersion,
                                            final String fw_cnc_version,
                                             final List<ToolKolStatisticItem> statisticItems) throws KctException {

        if(tool == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        // Stored values are read before anything is sent, because each new item is added onto them
        // below.
        ToolStatistics statistics = getToolStatistics(tool);

        // An absent or empty version argument falls back to the value the tool itself reports.
        final String fwVersion = firmwareVersion == null || firmwareVersion.isEmpty() ? tool.getFwVersion() : firmwareVersion;
        final String dbVersion = databaseVersion == null || databaseVersion.isEmpty() ? tool.getDbVersion() : databaseVersion;
        final String fw_cnc_Version = fw_cnc_version == null || fw_cnc_version.isEmpty() ? tool.getFw_cnc_version() : fw_cnc_version;

        // The tool's own value may also be null, so null finally becomes an empty string; the
        // context therefore never receives a null version from here.
        final String fwVersionToUpdate = fwVersion == null ? "" : fwVersion;
        final String dbVersionToUpdate = dbVersion == null ? "" : dbVersion;
        final String fw_cnc_VersionToUpdate = fw_cnc_Version == null ? "" : fw_cnc_Version;

        List<ToolKolStatisticItem> itemsToUpdate = new ArrayList<>();
        // A null list is treated as empty, and an empty item list is still sent to the context.
        if(statisticItems != null) {
            for (ToolKolStatisticItem item : statisticItems) {
                // Add the new value to the one already stored on the tool, if any
                List<ToolKolStatisticItem> itemsToCheck = statistics.getKolStatistics(new ToolKolStatisticsFilter(item.getField(), false));

                ToolKolStatisticItem toolKolStatisticItemToUpdate = null;
                if(itemsToCheck != null && itemsToCheck.size() > 0) {
                    // Only the first stored match for the field is used, and only when it holds an
                    // integer.
                    Integer value = itemsToCheck.get(0).getIntegerValue();
                    if(value != null) {
                        // Example: stored 5 plus new 3 sends 8. Items for the same field in one
                        // list are each added to the stored value, not to each other, so two items
                        // of 1 on a stored 5 both become 6. The int sum wraps on overflow.
                        int updatedValue = item.getIntegerValue() + value;
                        toolKolStatisticItemToUpdate = new ToolKolStatisticItem(item.getField(), updatedValue);
                    }
                }

                if(toolKolStatisticItemToUpdate != null) {
                    itemsToUpdate.add(toolKolStatisticItemToUpdate);
                } else {
                    // There is no stored integer for this field, so the item's own value is sent
                    // unchanged.
                    itemsToUpdate.add(item);
                }

            }
        }
        return kctConnector.getToolStatisticsContext().addKolToolStatistics(tool, fwVersionToUpdate, dbVersionToUpdate,fw_cnc_VersionToUpdate, itemsToUpdate);
    }

    @Override
    public KctResponse updateKeyDataStatistics(final Tool tool, final ToolKolStatisticsType type,
                                                final KeyData keyData, final int value) throws KctException {
        if(tool == null || type == null || keyData == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        // The key's type picks the family, and the family together with the statistic type picks
        // the field under which the count is kept.
        final ToolKolStatisticsFamily family = ToolKolStatisticsFamilyAdapter.adaptKeyType(keyData.getKeyDataKey());
        final ToolKolStatisticsField field = ToolKolStatisticsField.getField(family, type);

        if(family == null || field == null) {
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }

        // The value is an increment. Through the base class's single-item overload it reaches
        // updateToolStatistics above, which adds it to the stored count, and the null versions
        // make the tool's own versions apply.
        final ToolKolStatisticItem itemToUpdate = new ToolKolStatisticItem(field, value);
        return updateToolStatistics(tool, null,null,null,itemToUpdate);
    }

}
