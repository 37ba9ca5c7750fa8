/*
 * Wraps a caller-supplied JSON value under "keylineTools", beside "hasKeylineTools": true, by
 * plain string concatenation.
 */
package com.dranolix.mobile.common.connector.kct.product;

public class ProductsUtil {

  public static String getJSONMachine(String keylineTools) {

    String json = "{" + "\"hasKeylineTools\": true," + "\"keylineTools\": " + keylineTools + "}";

    return json;
  }
}
