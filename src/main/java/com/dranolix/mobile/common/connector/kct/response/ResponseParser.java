/*
 * Null-tolerant typed getters over a JSONObject that the parsers share through inheritance. A
 * missing key or a JSON null gives null, and a value of the wrong type raises a JSONException that
 * is rethrown unchecked. getBoolean and getStringArray differ by returning false and an empty list
 * in place of null.
 */
package com.dranolix.mobile.common.connector.kct.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

  public static String getString(JSONObject jObject, String tag) {
    String value = null;
    try {
      // The text "null" in any case also becomes null, so {"res":"NULL"} reads as absent.
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {
        value = jObject.getString(tag);
        if ( value != null && value.toLowerCase().equals("null") ) {
          value = null;
        }
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return value;
  }

  /**
   * Here an absent key and false cannot be told apart. getBooleanObj keeps null for an absent key.
   */
  public static boolean getBoolean(JSONObject jObject, String tag) {
    boolean value = false;
    try {
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {
        value = jObject.getBoolean(tag);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return value;
  }

  public static Boolean getBooleanObj(JSONObject jObject, String tag) {
    Boolean value = null;
    try {
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {
        value = jObject.getBoolean(tag);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return value;
  }

  public static Long getLong(JSONObject jObject, String tag) {
    Long value = null;
    try {
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {
        value = jObject.getLong(tag);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return value;
  }

  public static Integer getInteger(JSONObject jObject, String tag) {
    Integer value = null;
    try {
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {
        value = jObject.getInt(tag);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return value;
  }

  public static Double getDouble(JSONObject jObject, String tag) {
    Double value = null;
    try {
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {

        value = jObject.getDouble(tag);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return value;
  }

  /**
   * Never returns null: a missing key gives an empty list, and each element is read through
   * JSONArray.getString.
   */
  public static List<String> getStringArray(JSONObject jObject, String tag) {
    List<String> values = new ArrayList<>();
    try {
      String value = null;
      if ( jObject.has(tag) && !jObject.isNull(tag) ) {
        JSONArray array = jObject.getJSONArray(tag);
        for ( int i = 0; i < array.length(); i++ ) {
          value = array.getString(i);
          values.add(value);
        }
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
    return values;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no cast check runs and the original exception is
    // thrown as is. Because this helper is private, the other parser classes declare their own
    // copy.
    throw (T) thrown;
  }

}
