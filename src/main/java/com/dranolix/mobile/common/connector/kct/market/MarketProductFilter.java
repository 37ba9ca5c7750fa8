/*
 * Collects up to four optional filter values and turns the non-null ones into a URL query string.
 * equals compares all four fields, so two filters match only when each pair of values is equal or
 * both are null.
 */
package com.dranolix.mobile.common.connector.kct.market;

import java.util.Objects;

public class MarketProductFilter {

  private Long feature_id = null;
  private String feature_code = null;
  private Long tool_model_id = null;
  private String tool_model_code = null;

  public MarketProductFilter() {
  }

  public Long getFeature_id() {
    return feature_id;
  }

  public void setFeature_id(Long feature_id) {
    this.feature_id = feature_id;
  }

  public String getFeature_code() {
    return feature_code;
  }

  public void setFeature_code(String feature_code) {
    this.feature_code = feature_code;
  }

  public Long getTool_model_id() {
    return tool_model_id;
  }

  public void setTool_model_id(Long tool_model_id) {
    this.tool_model_id = tool_model_id;
  }

  public String getTool_model_code() {
    return tool_model_code;
  }

  public void setTool_model_code(String tool_model_code) {
    this.tool_model_code = tool_model_code;
  }


  /**
   * Starts with "?" and adds "&" before every parameter except the first, so the first one sits
   * right after "?". Example: with only feature_code="abc" and tool_model_id=5 set, the result is
   * "?feature_code=abc&tool_model_id=5". Values are appended as given, without URL encoding, in
   * the fixed order feature_id, feature_code, tool_model_id, tool_model_code.
   */
  public String getFilter() {
    String filter = "";
    if ( feature_id != null ) {
      filter = "?feature_id=" + feature_id;
    } else {
      filter += "?";
    }
    if ( feature_code != null ) {
      if (!filter.endsWith("?"))
        filter += "&";
      filter += "feature_code=" + feature_code;
    }
    if ( tool_model_id != null ) {
      if (!filter.endsWith("?"))
        filter += "&";
      filter += "tool_model_id=" + tool_model_id;
    }
    if ( tool_model_code != null ) {
      if (!filter.endsWith("?"))
        filter += "&";
      filter += "tool_model_code=" + tool_model_code;
    }
    // With no field set only "?" remains, and an empty string is returned in its place.
    if ( filter.equals("?") ) {
      filter = "";
    }
    return filter;
  }

  @Override
  public boolean equals(Object arg0) {
    if ( this == arg0 ) { return true; }
    if ( arg0 == null || (getClass() != arg0.getClass()) ) { return false; }
    MarketProductFilter that = (MarketProductFilter) arg0;
    if ( !Objects.equals(this.feature_id, that.feature_id) ) return false;
    if ( !Objects.equals(this.feature_code, that.feature_code) ) return false;
    if ( !Objects.equals(this.tool_model_id, that.tool_model_id) ) return false;
    if ( !Objects.equals(this.tool_model_code, that.tool_model_code) ) return false;
    return true;
  }

}
