/*
 * JSON key names that MarketProductParser reads. They are protected, so only this package and
 * subclasses can see them.
 */
package com.dranolix.mobile.common.connector.kct.market;

public class MarketFields {
  protected final static String ID = "id";
  protected final static String CODE = "code";
  protected final static String TOOL_MODEL_ID = "tool_model_id";
  protected final static String FEATURE_ID = "feature_id";
}
