/*
 * Turns a JSON array of product objects into MarketProduct instances, using the ResponseParser
 * getters keyed by MarketFields names. Null input yields an empty list, and JSON errors are
 * rethrown unchecked.
 */
package com.dranolix.mobile.common.connector.kct.market;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketProductParser extends ResponseParser {

  public static List<MarketProduct> getMarketProducts(String resultJson) {
    List<MarketProduct> products = new ArrayList<>();
    if (resultJson != null) {
      JSONArray jArray = null;
      try {
        jArray = new JSONArray(resultJson);
        for (int i = 0; i < jArray.length(); i++) {
          JSONObject jObject = jArray.getJSONObject(i);
          Long id = getLong(jObject, MarketFields.ID);
          String code = getString(jObject, MarketFields.CODE);
          Long feature_id = getLong(jObject, MarketFields.FEATURE_ID);
          Long tool_model_id = getLong(jObject, MarketFields.TOOL_MODEL_ID);
          // An object that lacks any of the four fields, or holds JSON null for one, is skipped
          // silently and the rest of the list is still parsed.
          if (id != null && code != null && feature_id != null && tool_model_id != null) {
            MarketProduct product = new MarketProduct(id, code, tool_model_id, feature_id);
            products.add(product);
          }
        }
      } catch (JSONException e) {
        // Writing this as a throw lets the compiler treat the branch as ending. The original
        // JSONException still propagates without a throws clause.
        throw sneakyThrow(e);
      }
    }
    return products;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
