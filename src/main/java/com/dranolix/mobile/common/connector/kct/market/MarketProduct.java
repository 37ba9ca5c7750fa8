/*
 * Immutable holder for one market product parsed from JSON, with its id, code, tool model id and
 * feature id all set once in the constructor. It supplies the code and the fixed category
 * "market_product" through the ObjectCommon overrides.
 */
package com.dranolix.mobile.common.connector.kct.market;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

public class MarketProduct extends ObjectCommon {

  private final long id;
  private final String code;
  private final long tool_model_id;
  private final long feature_id;

  public MarketProduct(long id, String code, long tool_model_id, long feature_id) {
    this.id = id;
    this.code = code;
    this.tool_model_id = tool_model_id;
    this.feature_id = feature_id;
  }

  public long getId() {
    return id;
  }

  public long getTool_model_id() {
    return tool_model_id;
  }

  public long getFeature_id() {
    return feature_id;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  protected String getCategory() {
    return "market_product";
  }
}
