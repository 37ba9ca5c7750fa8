/*
 * Serves market links and product checks for tools and features by passing every call to the
 * market context of the injected KctConnector. The URL overloads forward their arguments unchanged
 * and differ only in how the tool and feature are identified: by object, model view, numeric id or
 * string id. The two product checks build a MarketProductFilter from a tool model code and the
 * feature's code and id. They then ask the market context whether matching products exist.
 * invalidateCache is forwarded to the market context, while deleteSavedData does nothing.
 */
package com.dranolix.mobile.app.service.market.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.market.MarketService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.market.MarketProductFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public class MarketBusinessService extends ServiceBase implements MarketService {
    
    private static final String TAG = "MarketService";
    /**
     * Supplied by the factory; getMarketContext() is called on each request rather than stored, so
     * each call uses the context the connector returns at that moment.
     */
    private KctConnector kctConnector;

    protected MarketBusinessService(MainContext mainContext, KctConnector kctConnector, boolean debugMode) {
        super(mainContext, debugMode);
        this.kctConnector = kctConnector;
    }
    
    @Override
    protected String getTAG() {
        return TAG;
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.ServiceBase#getServiceType()
     */
    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.Service#deleteSavedData()
     */
    @Override
    public void deleteSavedData() {
        // NOTHING TO DO
        
    }
    
    @Override
    public void invalidateCache() {
        // Clears only the market context's cache; the URL and product queries that follow go
        // through that same context.
        this.kctConnector.getMarketContext().invalidateCache();
    }
    
    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Long toolId) {
        // The URL string comes straight from the market context, with no null check or change made
        // here.
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, toolId);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Tool tool) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, tool);
    }
    
    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, ToolModelView toolModelView) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, toolModelView);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, ToolModelView toolModelView, Feature feature) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, toolModelView, feature);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, String toolId, String featureId) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, toolId, featureId);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Long toolId, Long featureId) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, toolId, featureId);
    }
    
    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Tool tool, Feature feature) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, tool, feature);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, String toolId) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, languageCode, toolId);
    }

    @Override
    public boolean hasMarketProducts(Tool tool, Feature feature) throws KctUserException {
        MarketProductFilter toolFilter = new MarketProductFilter();
        // The model code comes from the tool's model. A null tool or feature throws
        // NullPointerException here, before the connector is reached.
        toolFilter.setTool_model_code(tool.getModel());
        toolFilter.setFeature_code(feature.getCode());
        toolFilter.setFeature_id(feature.getFeature_id());
        
        // A KctUserException from the market context reaches the caller unchanged, as the method
        // signature declares.
        return kctConnector.getMarketContext().hasMarketProducts(toolFilter);
    }

    @Override
    public boolean hasMarketProducts(ToolModelView toolModelView, com.dranolix.mobile.common.connector.kct.feature.Feature feature) throws KctUserException {
        MarketProductFilter toolFilter = new MarketProductFilter();
        // Here the model code comes from the view's tool model code, so both overloads fill the
        // same three filter fields and end in the same market context check.
        toolFilter.setTool_model_code(toolModelView.getToolModel().getCode());
        toolFilter.setFeature_code(feature.getCode());
        toolFilter.setFeature_id(feature.getFeature_id());
        
        return kctConnector.getMarketContext().hasMarketProducts(toolFilter);
    }
}
