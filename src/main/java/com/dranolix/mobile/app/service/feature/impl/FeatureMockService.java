/*
 * Stub feature service in which every lookup returns null and cache invalidation does nothing.
 * Through the inherited methods, getFeature then yields null and getFeatureStatus yields NOTREADY.
 * The list-of-filters getFeatures skips the null results and returns an empty list.
 */
package com.dranolix.mobile.app.service.feature.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public class FeatureMockService extends FeatureBaseService {

    protected FeatureMockService(MainContext mainContext, KctConnector kctConnector, boolean debug) {
        super(mainContext, kctConnector, debug);
    }

    protected FeatureMockService(Context context, KctConnector kctConnector, boolean debug) {
        super(context, kctConnector, debug);
    }

    @Override
    public ServiceType getServiceType() {
        // Returns null rather than a ServiceType, even though the factory builds this class for
        // MOCK.
        return null;
    }

    @Override
    public void invalidateCache() {

    }

    @Override
    public List<FeatureGroup> getFeatureGroups(final Tool tool, final FeatureGroupFilter filter) throws KctFeatureException, KctUserException {
        return null;
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(final ToolModelView toolModelView, final FeatureGroupFilter filter) throws KctFeatureException, KctUserException {
        return null;
    }

    @Override
    public List<Feature> getFeatures(final Tool tool, final FeatureFilter filter) throws KctFeatureException, KctUserException {
        return null;
    }

    @Override
    public List<Feature> getFeatures(final ToolModelView toolModelView, final FeatureFilter filter) throws KctFeatureException, KctUserException {
        return null;
    }
}
