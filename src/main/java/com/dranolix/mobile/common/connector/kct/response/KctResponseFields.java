/*
 * JSON keys read from API replies. The error code arrives as errorCode or error_code and the
 * message as error or error_msg, and KctResponseParser checks both spellings.
 */
package com.dranolix.mobile.common.connector.kct.response;

public class KctResponseFields {
  public static final String ERRORCODE = "errorCode";
  public static final String ERROR_CODE = "error_code";
  public static final String ERROR = "error";
  public static final String ERROR_MSG = "error_msg";
  public static final String INVALID_ATTRIBUTES = "invalidAttributes";
  public static final String SERIALS = "serials";
  public static final String RES = "res";
  public static final String EMAIL = "email";
  public static final String OK = "ok";
}
