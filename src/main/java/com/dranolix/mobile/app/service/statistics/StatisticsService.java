package com.dranolix.mobile.app.service.statistics;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsType;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

/**
 * Service that reads a tool's KOL statistics and adds new counts to them. Every overload taking a
 * ToolModelView acts on the Tool it wraps.
 */
public interface StatisticsService extends Service {

       /**
         * Retrieve the KOL statistics of the specified tool
         *
         * @param tool The tool to get the KOL statistics from
         * @return The statistics
         * @throws KctException
         */
    public ToolStatistics getToolStatistics(Tool tool) throws KctException;

    /**
     * Retrieve the KOL statistics of the specified toolModelView
     *
     * @param toolModelView The toolModelView to get the KOL statistics from
     * @return The statistics
     * @throws KctException
     */
    public ToolStatistics getToolStatistics(final ToolModelView toolModelView) throws KctException;

    /**
     * Add the specified KOL statistic item to the specified tool
     *
     * @param tool The tool to which add the KOL statistics
     * @param statisticItem The specified statistics
     * @throws KctException
     */
   KctResponse updateToolStatistics(final Tool tool,
                                             final String firmwareVersion,
                                             final String databaseVersion,
                                             final String fw_cnc_version,
                                             final ToolKolStatisticItem statisticItem) throws KctException;

    /**
     * Add the specified KOL statistics to the specified tool
     *
     * @param tool The tool to which add the KOL statistics
     * @param statisticItems The specified statistics
     * @throws KctException
     */
    KctResponse updateToolStatistics(final Tool tool,
                                     final String firmwareVersion,
                                     final String databaseVersion,
                                             final String fw_cnc_version,
                                     final List<ToolKolStatisticItem> statisticItems) throws KctException;

    /**
     * Add the specified KOL statistic item to the specified toolModelView
     *
     * @param toolModelView The tool to which add the KOL statistics
     * @param statisticItem The specified statistics
     * @throws KctException
     */
    KctResponse updateToolStatistics(final ToolModelView toolModelView,
                                              final String firmwareVersion,
                                              final String databaseVersion,
                                              final String fw_cnc_version,
                                              final ToolKolStatisticItem statisticItem) throws KctException;

    /**
     * Add the specified KOL statistics to the specified toolModelView
     *
     * @param toolModelView The tool to which add the KOL statistics
     * @param statisticItems The specified statistics
     * @throws KctException
     */
    KctResponse updateToolStatistics(final ToolModelView toolModelView,
                                              final String firmwareVersion,
                                              final String databaseVersion,
                                              final String fw_cnc_version,
                                              final List<ToolKolStatisticItem> statisticItems) throws KctException;

    /**
     * Records one key's usage as a single statistic. The key's type picks a statistics family, and
     * that family plus the given type picks the field. In the business implementation the value is
     * added to the count already stored on the tool, and the firmware, database and CNC versions
     * are taken from the tool.
     */
    KctResponse updateKeyDataStatistics(final Tool tool,
                                                 final ToolKolStatisticsType type,
                                                final KeyData keyData,
                                                 final int value) throws KctException;

    /**
     * Same as the Tool overload, applied to the Tool held by the view. A null view throws
     * addKolToolStatisticsError.
     */
    KctResponse updateKeyDataStatistics(final ToolModelView toolModelView,
                                                 final ToolKolStatisticsType type,
                                                final KeyData keyData,
                                                 final int value) throws KctException;

}
