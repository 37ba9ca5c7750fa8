/*
 * Shared front for tool-statistics contexts. Its public overloads accept a ToolModelView or a Tool
 * and narrow them down to two abstract hooks that concrete subclasses implement. Reading
 * statistics goes from ToolModelView to Tool to getToolStatisticsSpecific. Posting KOL statistics
 * goes from ToolModelView to Tool to the tool's id and uid.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolStatisticsContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolStatisticsException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

public abstract class ToolStatisticsContextBase extends KctContextBase implements ToolStatisticsContext {

    /**
     * Log tag that subclasses return from getTAG.
     */
    protected static final String TAG = "ToolStatisticsContext";

    protected ToolStatisticsContextBase(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public ToolStatistics getToolStatistics(ToolModelView toolInput) throws KctException {
        return getToolStatistics(toolInput.getTool());
    }

    @Override
    public ToolStatistics getToolStatistics(Tool tool) throws KctException {
        return getToolStatisticsSpecific(tool);
    }

    @Override
    public KctResponse addKolToolStatistics(Tool tool, String hw, String fw, String app, List<ToolKolStatisticItem> items) throws KctException {
        // A null tool is rejected here, before its id and uid are read, with the same error that
        // ToolStatisticsContextReal uses for bad parameters.
        if (tool == null)
            throw KctToolStatisticsException.addKolToolStatisticsError;
        // The tool's uid is passed in the macAddress position of the abstract hook.
        return addKolToolStatistics(tool.getId(), tool.getUid(), hw, fw, app, items);
    }

    @Override
    public KctResponse addKolToolStatistics(ToolModelView toolInput, String hw, String fw, String app, List<ToolKolStatisticItem> items) throws KctException {
        if (toolInput == null)
            throw KctToolStatisticsException.addKolToolStatisticsError;
        return addKolToolStatistics(toolInput.getTool(), hw, fw, app, items);
    }

    protected abstract ToolStatistics getToolStatisticsSpecific(Tool tool) throws KctException;
    /**
     * Implementations receive the tool id and uid as plain values; ToolStatisticsContextReal
     * rejects a null id and a null or empty uid.
     */
    protected abstract KctResponse addKolToolStatistics(Long toolId, String macAddress, String hw, String fw, String app, List<ToolKolStatisticItem> items) throws KctException;
}
