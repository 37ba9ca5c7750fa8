/*
 * Feature context that makes no network calls: both Tool lookups return null rather than an empty
 * list, and the cache reset does nothing, so callers of this variant must handle a null result.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.List;

public class FeatureContextMock extends FeatureContextBase {

    protected FeatureContextMock(KctApiType apiType) {
        super(apiType);
    }

    @Override
    protected void invalidateCacheSpecific() {
    }

    /**
     * Tool and filter are ignored, a null tool included, so none of the declared exceptions is
     * thrown.
     */
    @Override
    public List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter filter) throws KctFeatureException, KctUserException {
        return null;
    }

    @Override
    public List<Feature> getFeatures(Tool tool, FeatureFilter filter) throws KctFeatureException, KctUserException {
        return null;
    }
}
