/*
 * Looks up tool models in the list returned by getAllToolModels and answers version and pairing
 * questions from it. Lookups by tool compare only the model code, while lookups by string also
 * accept variants of the kol code. A missing model or a failed lookup shows up as the "-"
 * placeholder from getLastFwVersion and getLastDbVersion, which hasFwVersion and hasDbVersion
 * treat as no version. A currentToolModels list is kept only while the context is cached, and it
 * is cleared when the cache is invalidated.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;

import java.util.List;

/**
 * Class for common methods to support {@link com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel} features.
 *
 */
public abstract class ToolModelContextBase extends KctContextBase implements ToolModelContext {

    /**
     * Class msg log tag.
     */
    protected static final String TAG = "ToolModelContext";

    /**
     * Holds a model list only while isCached is true; otherwise it stays null.
     */
    private List<ToolModel> currentToolModels;

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected ToolModelContextBase(final KctApiType api) {
        super(api);
    }

    protected List<ToolModel> getCurrentToolModels() {
        return currentToolModels;
    }

    protected void setCurrentToolModels(final List<ToolModel> toolmodels) {
        // While the context is uncached the list is dropped instead of stored, and passing null
        // always clears it.
        if (isCached()) {
            this.currentToolModels = toolmodels;
        }
        else {
            this.currentToolModels = null;
        }
    }

    protected void invalidateCurrentToolModels() {
        setCurrentToolModels(null);
    }

    @Override
    public ToolModel getToolModel(final String modelCode) throws KctException {
        final List<ToolModel> toolModels = getAllToolModels();

        for (final ToolModel toolModel : toolModels) {
            // Each model is tried in list order and the first hit wins: an exact code match, or a
            // kol code that equals modelCode, equals it once "901-" is removed, or, when modelCode
            // contains "007", equals it once "901-" becomes "1". For example, kol code "901-0071"
            // matches "0071" by the second rule and "10071" by the third.
            if (toolModel.getCode().equals(modelCode)) {
                return toolModel;
            }
            else
                if (toolModel.getKolCode() != null &&
                        (toolModel.getKolCode().equals(modelCode) ||
                                toolModel.getKolCode().replace("901-", "").equals(modelCode) ||
                                (modelCode.contains("007") && toolModel.getKolCode().replaceAll("901-", "1").equals(modelCode)))) {
                return toolModel;
            }
        }
        // Returns null when no model matches, which includes an empty model list.
        return null;
    }

    @Override
    public ToolModel getToolModel(final Tool tool) throws KctException {
        KctLog.d(TAG, "getToolModel cached[" + isCached() + "]");
        final List<ToolModel> toolModels = getAllToolModels();

        for (final ToolModel toolModel : toolModels) {
            // Only the model code is compared here, so the kol code variants accepted by the
            // string lookup never match a tool.
            if (toolModel.getCode().equals(tool.getModel())) {
                return toolModel;
            }
        }
        return null;
    }

    @Override
    public boolean hasFwVersion(final Tool tool) {
        final String fw = getLastFwVersion(tool);
        // "-" is the placeholder for a missing model or a failed lookup, so it counts as no
        // version, as do null and empty.
        return fw != null && !fw.equals("-") && !fw.isEmpty();
    }

    @Override
    public boolean hasDbVersion(final Tool tool) {
        final String db = getLastDbVersion(tool);
        return db != null && !db.equals("-") && !db.isEmpty();
    }

    @Override
    public String getLastFwVersion(final Tool tool) {
        try {
            final ToolModel model = getToolModel(tool);
            return model != null ? model.getFwVersion() : "-";
        } catch (final KctException e) {
            e.printStackTrace();
        }
        return "-";
    }

    @Override
    public String getLastDbVersion(final Tool tool) {
        try {
            final ToolModel model = getToolModel(tool);
            return model != null ? model.getDbVersion() : "-";
        } catch (final KctException e) {
            e.printStackTrace();
        }
        return "-";
    }

    @Override
    public boolean hasCompatibleModelToAssociate(final Tool tool) throws KctException {
        return hasCompatibleModelToAssociate(tool.getModel());
    }

    @Override
    public boolean hasCompatibleModelToAssociate(final String firmwareToolModel) throws KctException {
        if (firmwareToolModel != null && !firmwareToolModel.isEmpty()) {

            String searchCode;

            // If ToolModelCode.isConsole accepts "abc_console", the search is for "abc"; any other
            // code, such as "abc", searches for "abc_console".
            if (ToolModelCode.isConsole(firmwareToolModel)) {
                searchCode = firmwareToolModel.replaceAll("_console", "");
            }
            else {
                searchCode = firmwareToolModel + "_console";
            }

            final List<ToolModel> toolModels = getAllToolModels();

            for (final ToolModel toolModel : toolModels) {
                if (toolModel.getCode().equals(searchCode)) {
                    return true;
                }
            }
        }
        // Null or empty input never matches, and the model list is not fetched for it.
        return false;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void invalidateCacheSpecific() {
        // Clears the list directly, without the isCached check that setCurrentToolModels applies.
        currentToolModels = null;
    }

}
