/*
 * Classifies an API reply, given as raw text or as a JSONObject, as an error or a success and
 * builds a KctResponse from it. parseResponse asks isErrorResponse first and then hands off to
 * parseErrorResponse or parseGoodResponse. The String forms parse the text and pass the JSONObject
 * to the JSONObject forms. A bare OK text becomes a success, other non-JSON text becomes
 * GENERIC_ERROR, and JSON parse failures are rethrown unchecked.
 */
package com.dranolix.mobile.common.connector.kct.response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KctResponseParser extends ResponseParser {

  /**
   * Looks only at the first character. Callers use it after isJSONValid, to tell an array from an
   * object.
   */
  private static boolean isJSONArray(String data) {
    if ( data != null && data.startsWith("[")) {
      return true;
    }
    return false;
  }

  /**
   * Text counts as valid when it parses as a JSON object or, failing that, as a JSON array. The
   * parsed values are discarded.
   */
  public static boolean isJSONValid(String data) {
    try {
      JSONObject jo = new JSONObject(data);
    } catch (JSONException e) {
      try {
        JSONArray ja = new JSONArray(data);
      }
      catch (JSONException ex) {
        return false;
      }
    }
    return true;
  }

  public static KctResponse parseResponse(String apiResponse) {
    if ( isErrorResponse(apiResponse) ) {
      return parseErrorResponse(apiResponse);
    } else {
      return parseGoodResponse(apiResponse);
    }
  }

  public static KctResponse parseResponse(JSONObject jObject) {
    if ( isErrorResponse(jObject) ) {
      return parseErrorResponse(jObject);
    } else {
      return parseGoodResponse(jObject);
    }
  }

  /**
   * Empty text is not an error. Non-JSON text is an error unless it reads OK after trimming, in
   * any case. Arrays never are errors. Objects are errors when they carry errorCode, error,
   * error_code or error_msg.
   */
  public static boolean isErrorResponse(String resultJson) {
    boolean ret = false;
    if (!resultJson.isEmpty()) {
      if ( !isJSONValid(resultJson) ) {
        // Example: " ok " trims and upper-cases to "OK", so it is not an error, while "Bad
        // gateway" is one.
        ret = !resultJson.trim().toUpperCase().equals(KctResponseType.OK.getResponseCode());
      } else {
        if ( isJSONArray(resultJson) ) {
          ret = false;
        } else {
          JSONObject jObject = null;
          try {
            jObject = new JSONObject(resultJson);
            ret = jObject.has(KctResponseFields.ERRORCODE)
                || jObject.has(KctResponseFields.ERROR)
                || jObject.has(KctResponseFields.ERROR_CODE)
                || jObject.has(KctResponseFields.ERROR_MSG);
          } catch (JSONException e) {
            throw sneakyThrow(e);
          }

        }
      }
    }
    return ret;
  }

  public static boolean isErrorResponse(JSONObject jObject) {
    return jObject.has(KctResponseFields.ERRORCODE)
        || jObject.has(KctResponseFields.ERROR)
        || jObject.has(KctResponseFields.ERROR_CODE)
        || jObject.has(KctResponseFields.ERROR_MSG);
  }

  /**
   * Non-JSON text gives a bare GENERIC_ERROR with no other fields. Valid JSON must be an object
   * here, because an array makes new JSONObject throw and that JSONException is rethrown.
   */
  public static KctResponse parseErrorResponse(String resultJson) {
    JSONObject jObject = null;
    try {
      if ( isJSONValid(resultJson) ) {
        jObject = new JSONObject(resultJson);
        return parseErrorResponse(jObject);
      } else {
        return new KctResponse(KctResponseType.GENERIC_ERROR);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * The type comes from errorCode, else from error, else it is GENERIC_ERROR, and error_code
   * overrides all of these when present. Codes that KctResponseType does not know also give
   * GENERIC_ERROR. Example: {"errorCode":"NOT_FOUND","error_code":"forbidden"} gives FORBIDDEN
   * with errorCode "forbidden".
   */
  protected static KctResponse parseErrorResponse(JSONObject jObject) {
    KctResponse response = null;
    KctResponseType responseType = null;

    String errorCode = getString(jObject, KctResponseFields.ERRORCODE);
    String error_code = getString(jObject, KctResponseFields.ERROR_CODE);

    String error = getString(jObject, KctResponseFields.ERROR);
    String error_msg = getString(jObject, KctResponseFields.ERROR_MSG);

    if ( errorCode != null ) {
      responseType = KctResponseType.getResponseTypeByCode(errorCode);
    } else if ( error != null ) {
      responseType = KctResponseType.getResponseTypeByCode(error);
    } else {
      responseType = KctResponseType.GENERIC_ERROR;
    }

    if ( error_code != null ) {
      responseType = KctResponseType.getResponseTypeByCode(error_code);
    }

    response = new KctResponse(responseType);

    // error_msg is set after error, so it wins when both exist. In the same way, error_code below
    // wins over errorCode.
    if ( error != null ) {
      response.setError(error);
    }
    if ( error_msg != null ) {
      response.setError(error_msg);
    }

    if (errorCode != null) {
      response.setErrorCode(errorCode);
    }
    if (error_code != null) {
      response.setErrorCode(error_code);
    }

    // Serials, invalidAttributes, res, email and ok are copied even for errors. A missing serials
    // key leaves an empty list.
    List<String> invalidSerials = getStringArray(jObject, KctResponseFields.SERIALS);
    response.setSerials(invalidSerials);

    String invalidAttributes = getString(jObject, KctResponseFields.INVALID_ATTRIBUTES);
    response.setInvalidAttributes(invalidAttributes);

    String resString = getString(jObject, KctResponseFields.RES);
    response.setRes(resString);

    String email = getString(jObject, KctResponseFields.EMAIL);
    response.setEmail(email);

    Boolean ok = getBooleanObj(jObject, KctResponseFields.OK);
    response.setOk(ok);
    return response;
  }

  public static KctResponse parseGoodResponse(String resultJson) {
    KctResponse response = null;
    JSONObject jObject = null;
    try {
      // A plain OK body, in any case and with surrounding whitespace, is answered without JSON
      // parsing. Anything else must be a JSON object: empty text or an array makes new JSONObject
      // throw, and that JSONException is rethrown.
      if ( resultJson.trim().toUpperCase().equals(KctResponseType.OK.getResponseCode()) ) {
        response = new KctResponse(KctResponseType.OK);
        response.setOk(true);
        return response;
      }

      jObject = new JSONObject(resultJson);
      return parseGoodResponse(jObject);
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns null, not a response, when ok is missing or when it is false with no error field.
   */
  public static KctResponse parseGoodResponse(JSONObject jObject) {
    KctResponse response = null;
    KctResponseType responseType = KctResponseType.OK;

    Boolean ok = getBooleanObj(jObject, KctResponseFields.OK);
    if ( ok != null && ok ) {

      response = new KctResponse(responseType);

      String resString = getString(jObject, KctResponseFields.RES);
      response.setRes(resString);

      String email = getString(jObject, KctResponseFields.EMAIL);
      response.setEmail(email);

      response.setOk(ok);

    } else if ( ok != null && !ok ) {
      // An object with ok false and error fields is handled as an error. Through parseResponse
      // this branch is not reached, because such objects go to parseErrorResponse first.
      if ( isErrorResponse(jObject) ) {
        return parseErrorResponse(jObject);
      }
    }
    return response;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
