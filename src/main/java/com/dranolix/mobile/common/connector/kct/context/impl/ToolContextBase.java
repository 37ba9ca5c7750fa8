/*
 * Builds view objects for tools and decides their update, maintenance and alive-timeout flags, for
 * the subclasses to share. Model lookups go through a ToolModelContext that must be injected with
 * setToolModelContext before any lookup or version check, because the field is used without a null
 * check. getToolModelsView pairs each tool with its model and sets version flags by comparing the
 * tool's firmware and database versions with the model's latest ones through ToolUtil. It then
 * adds update and maintenance notifications from those flags and keeps only tools whose model was
 * found. Fetching feature status by tool is left to subclasses.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.common.connector.kct.tool.ToolUtil;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class for common methods to support {@link com.dranolix.mobile.common.connector.kct.tool.Tool} features.
 *
 */
public abstract class ToolContextBase extends KctContextBase implements ToolContext {

    /**
     * Class msg log tag.
     */
    protected static final String TAG = "ToolContext";

    /**
     * Set from outside and null until setToolModelContext is called.
     */
    private ToolModelContext toolModelContext;

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected ToolContextBase(final KctApiType api) {
        super(api);
    }

    @Override
    public void setToolModelContext(final ToolModelContext toolModelContext) {
        this.toolModelContext = toolModelContext;
    }

    protected ToolModelContext getToolModelContext() {
        return toolModelContext;
    }

    @Override
    public ToolModelView getToolModelView(final Tool tool) throws KctException {
        // Unlike getToolModelsView, this single-tool view gets no flags or notifications, and it
        // is returned even when no model matches, holding a null model.
        final ToolModel toolModel = getToolModelContext().getToolModel(tool);
        return new ToolModelView(tool, toolModel);
    }

    @Override
    public List<ToolModelView> getToolModelsView(final List<Tool> tools) throws KctException {
        final List<ToolModelView> result = new ArrayList<>();

        // A KctException from a model lookup aborts the whole loop, so no partial list is
        // returned.
        for (final Tool tool : tools) {
            final ToolModel toolModel = getToolModelContext().getToolModel(tool);
            final ToolModelView modelView = new ToolModelView(tool, toolModel);
            modelView.setHasNewFwVersion(hasNewFwVersion(tool));
            modelView.setHasNewDbVersion(hasNewDbVersion(tool));
            modelView.setHasNewVersion(hasNewVersion(tool));
            // One NOTIFICATION_UPDATE is added when any version flag is set; hasNewVersion is the
            // OR of the other two flags, so it never adds a case of its own.
            if (modelView.isHasNewFwVersion() || modelView.isHasNewDbVersion() || modelView.isHasNewVersion()) {
                modelView.addToolNotification(ToolNotificationType.NOTIFICATION_UPDATE);
            }

            modelView.setHasUsageInspection(hasUsageInspection(tool));
            modelView.setHasAgeInspection(hasAgeInspection(tool));
            if (modelView.isHasUsageInspection() || modelView.isHasAgeInspection()) {
                modelView.addToolNotification(ToolNotificationType.NOTIFICATION_MAINTENANCE);
            }

            modelView.setTimeoutAliveExpired(isTimeoutAliveExpired(tool));

            // Flags are worked out for every tool, but a tool whose model code matches no known
            // model is left out of the result.
            if (modelView.getToolModel() != null) {
                result.add(modelView);
            }
        }

        return result;

    }

    @Override
    public boolean hasNewFwVersion(final Tool tool) {
        // Versions are compared only when the model context reports a usable latest firmware
        // version; a lookup failure is printed and treated as no update.
        if (toolModelContext.hasFwVersion(tool)) {
            try {
                return hasNewVersion(tool.getFwVersion(), toolModelContext.getToolModel(tool).getFwVersion());
            } catch (final KctException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean hasNewDbVersion(final Tool tool) {
        if (toolModelContext.hasDbVersion(tool)) {
            try {
                return hasNewVersion(tool.getDbVersion(), toolModelContext.getToolModel(tool).getDbVersion());
            } catch (final KctException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean hasNewVersion(final Tool tool) {
        // Firmware is checked first, and the database check runs only when firmware shows no
        // update.
        return hasNewFwVersion(tool) || hasNewDbVersion(tool);
    }

    private boolean hasNewVersion(final String toolVersion, final String lastVersion) {
        return ToolUtil.hasNewVersion(toolVersion, lastVersion);
    }

    @Override
    public boolean hasUsageInspection(final Tool tool) {
        // Inspection is due only when the remaining count is exactly zero; null, negative and
        // positive values all give false.
        final Integer minToolUse = tool.getNext_use_inspection();
        if (minToolUse != null) {
            if (minToolUse == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasAgeInspection(final Tool tool) {
        final Integer minToolAge = tool.getNext_age_inspection();
        if (minToolAge != null) {
            if (minToolAge == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isTimeoutAliveExpired(final Tool tool) {
        final String lastFwUpdateAt = tool.getLast_fw_updated_at();
        final Integer aliveTimeout = tool.getAlive_timeout();
        // The check runs only with a non-empty last firmware update date and a positive timeout;
        // otherwise, or when the date cannot be parsed, the tool is never expired.
        final boolean checkPending = (lastFwUpdateAt != null && !lastFwUpdateAt.isEmpty() && aliveTimeout != null && aliveTimeout > 0);
        if (checkPending) {
            final Date lastServerDate = DateTimeUtil.getDateFromServerResponse(lastFwUpdateAt);
            if (lastServerDate != null) {
                final Date currentDate = new Date();

                // The comparison is strict: with a timeout of 30, a day count of 30 gives false
                // and 31 gives true.
                if (DateTimeUtil.getDaysBeetweenDates(lastServerDate, currentDate) > aliveTimeout) {
                    return true;
                }

            }
        }
        return false;
    }

    @Override
    public ToolFeaturesStatus getToolFeaturesStatus(final ToolModelView modelView) throws KctUserException, KctToolException {
        // A null view, or a view without a tool, yields null instead of an exception.
        if (modelView != null && modelView.getTool() != null) {
            return getToolFeaturesStatus(modelView.getTool());
        }
        else {
            return null;
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Nothing tool-specific is cached at this level, so there is nothing extra to clear.
     */
    @Override
    protected void invalidateCacheSpecific() {
    }

}
