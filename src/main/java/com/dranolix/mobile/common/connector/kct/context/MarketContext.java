package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctMarketException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.market.MarketProduct;
import com.dranolix.mobile.common.connector.kct.market.MarketProductFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public abstract interface MarketContext
  extends KctContext
{
  public abstract List<MarketProduct> getMarketProducts(MarketProductFilter filter)
    throws KctUserException, KctMarketException;

  /**
   * Declares only KctUserException, while getMarketProducts also declares KctMarketException.
   */
  public abstract boolean hasMarketProducts(MarketProductFilter filter)
    throws KctUserException;

  /**
   * No getMarketUrl overload declares a checked exception. The tool can be named by code, Tool,
   * ToolModelView or id, and the feature by code, Feature or id.
   */
  public abstract String getMarketUrl(MarketPosition position, String code, String toolCode, String featureCode);

  public abstract String getMarketUrl(MarketPosition position, String code, Tool tool, Feature feature);

  public abstract String getMarketUrl(MarketPosition position, String code, ToolModelView toolModelView, Feature feature);

  public abstract String getMarketUrl(MarketPosition position, String code, Tool tool);

  public abstract String getMarketUrl(MarketPosition position, String code, ToolModelView toolModelView);

  public abstract String getMarketUrl(MarketPosition position, String code, String toolCode);

  public abstract String getMarketUrl(MarketPosition position, String code, Long toolId);

  public abstract String getMarketUrl(MarketPosition position, String code, Long toolId, Long featureId);
}
