/*
 * Shared base for feature contexts: it fixes the log tag and turns the ToolModelView overloads
 * into calls on the Tool overloads that each subclass implements, so the mock and the HTTP-backed
 * class only supply the Tool versions and the cache-specific reset.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.FeatureContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public abstract class FeatureContextBase extends KctContextBase implements FeatureContext {

    protected static final String TAG = "FeatureContext";

    protected FeatureContextBase(KctApiType apiType) {
        super(apiType);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Unwraps the view with getTool() and delegates; a null toolModelView raises
     * NullPointerException here, before the Tool overload can run its own null checks.
     */
    @Override
    public List<FeatureGroup> getFeatureGroups(ToolModelView toolModelView, FeatureGroupFilter filter) throws KctFeatureException, KctUserException {
        return getFeatureGroups(toolModelView.getTool(), filter);
    }

    @Override
    public List<Feature> getFeatures(ToolModelView toolModelView, FeatureFilter filter) throws KctFeatureException, KctUserException {
        return getFeatures(toolModelView.getTool(),filter);
    }

    /**
     * Logs under this class's tag and then runs the subclass reset, in the same order as the base
     * version.
     */
    @Override
    public void invalidateCache() {
        KctLog.d(getTAG(), "invalidateCache");
        invalidateCacheSpecific();
    }
}
