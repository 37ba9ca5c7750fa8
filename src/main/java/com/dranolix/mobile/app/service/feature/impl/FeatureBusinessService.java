/*
 * Real feature service that passes every group and feature lookup to the connector's feature
 * context. When a filter asks for purchase information, it also asks the market service, one
 * feature at a time, whether products exist. It marks each feature in place with the answer. Cache
 * invalidation is also passed to the connector.
 */
package com.dranolix.mobile.app.service.feature.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.market.MarketService;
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

public class FeatureBusinessService extends FeatureBaseService {

    protected FeatureBusinessService(MainContext mainContext, KctConnector kctConnector, boolean debug) {
        super(mainContext, kctConnector, debug);
    }

    protected FeatureBusinessService(Context context, KctConnector kctConnector, boolean debug) {
        super(context, kctConnector, debug);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    /**
     * Clears whatever the connector's feature context has cached, so later lookups go back to it.
     */
    @Override
    public void invalidateCache() {
        kctConnector.getFeatureContext().invalidateCache();
    }

    @Override
    public void deleteSavedData() {

    }

    @Override
    public List<FeatureGroup> getFeatureGroups(final Tool tool, final FeatureGroupFilter filter) throws KctFeatureException, KctUserException {
        return kctConnector.getFeatureContext().getFeatureGroups(tool, filter);
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(final ToolModelView toolModelView, final FeatureGroupFilter filter) throws KctFeatureException, KctUserException {
        return kctConnector.getFeatureContext().getFeatureGroups(toolModelView, filter);
    }

    @Override
    public List<Feature> getFeatures(final Tool tool, final FeatureFilter filter) throws KctFeatureException, KctUserException {
        List<Feature> features = kctConnector.getFeatureContext().getFeatures(tool, filter);
        // The filter must be non-null because it is dereferenced here. The loop also needs the
        // connector to return a non-null list. The flag is written onto the Feature objects the
        // connector returned.
        if (filter.isWithCanBuy()) {
            MarketService marketService = mainContext.getMainServices().getMarketService();
            for(Feature f : features) {
                // A failure for one feature is only printed: that feature keeps its earlier canBuy
                // value and the loop goes on with the rest.
                try {
                    f.setCanBuy(marketService.hasMarketProducts(tool, f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return features;
    }

    @Override
    public List<Feature> getFeatures(final ToolModelView toolModelView, final FeatureFilter filter) throws KctFeatureException, KctUserException {
        List<Feature> features = kctConnector.getFeatureContext().getFeatures(toolModelView, filter);
        // Same flow as the Tool overload, except the market check uses the ToolModelView overload
        // of hasMarketProducts.
        if (filter.isWithCanBuy()) {
            MarketService marketService = mainContext.getMainServices().getMarketService();
            for(Feature f : features) {
                try {
                    f.setCanBuy(marketService.hasMarketProducts(toolModelView, f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return features;
    }

}
