/*
 * Declares market queries as a KctContext. Products are listed or tested for existence through a
 * MarketProductFilter. A market URL is built from a position and a language, plus a tool and
 * optionally a feature.
 */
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
  /**
   * The list lookup may throw KctMarketException as well as KctUserException.
   */
  public abstract List<MarketProduct> getMarketProducts(MarketProductFilter filter)
    throws KctUserException, KctMarketException;

  /**
   * Only KctUserException is declared here, so an implementation cannot report a
   * KctMarketException from this existence check.
   */
  public abstract boolean hasMarketProducts(MarketProductFilter filter)
    throws KctUserException;

  /**
   * No getMarketUrl overload declares a checked exception. The tool can be named by id text, Tool,
   * ToolModelView or id, and the feature by id text, Feature or id.
   */
  public abstract String getMarketUrl(MarketPosition position, String lang, String toolId, String featureId);

  /**
   * The Tool and ToolModelView forms each pair with a Feature object, while the text and Long
   * forms pair ids of matching type.
   */
  public abstract String getMarketUrl(MarketPosition position, String lang, Tool tool, Feature feature);

  public abstract String getMarketUrl(MarketPosition position, String lang, ToolModelView toolModelView, Feature feature);

  /**
   * These overloads name only a tool, so no feature part goes into the URL.
   */
  public abstract String getMarketUrl(MarketPosition position, String lang, Tool tool);

  public abstract String getMarketUrl(MarketPosition position, String lang, ToolModelView toolModelView);

  public abstract String getMarketUrl(MarketPosition position, String lang, String toolId);

  /**
   * The Long forms take numeric ids, while the String overloads take id text.
   */
  public abstract String getMarketUrl(MarketPosition position, String lang, Long toolId);

  public abstract String getMarketUrl(MarketPosition position, String lang, Long toolId, Long featureId);
}
