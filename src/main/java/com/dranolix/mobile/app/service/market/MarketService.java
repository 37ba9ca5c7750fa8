package com.dranolix.mobile.app.service.market;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

/**
 * Every getMarketUrl overload names the tool by object, model view or id (Long or String),
 * optionally narrowed by a feature, and declares no checked exception.
 */
public interface MarketService  extends Service{    
    /**
     * get kct market url
     * @param marketPosition   {@link MarketPosition}
     * @param languageCode string
     * @param tool Tool
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Tool tool);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode string
     * @param tool Tool
     * @param feature Feature
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Tool tool, Feature feature);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode String
     * @param toolModelView Tool model view
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, ToolModelView toolModelView);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode String
     * @param toolModelView Tool model view
     * @param feature Feature
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, ToolModelView toolModelView, Feature feature);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode String
     * @param toolId Long
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Long toolId);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode string
     * @param toolId Long
     * @param featureId Long
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, Long toolId, Long featureId);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode string
     * @param toolId String
     * @param featureId String
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, String toolId, String featureId);

    /**
     * get kct market url
     * @param marketPosition {@link MarketPosition}
     * @param languageCode string
     * @param toolId String
     */
    public String getMarketUrl(MarketPosition marketPosition, String languageCode, String toolId);
    
    /**
     * Unlike the URL methods, this may throw KctUserException, which callers must handle.
     */
    public boolean hasMarketProducts(Tool tool, Feature feature) throws KctUserException;
    /**
     * The fully qualified names are the same imported ToolModelView and Feature types, not other
     * classes.
     */
    public boolean hasMarketProducts(com.dranolix.mobile.common.connector.kct.tool.ToolModelView toolModelView, com.dranolix.mobile.common.connector.kct.feature.Feature feature) throws KctUserException;

}
