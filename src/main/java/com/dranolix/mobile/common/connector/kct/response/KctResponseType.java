/*
 * Lists the outcomes an API call can report, each with a text code equal to its constant name and
 * a numeric code that several constants share (-1, 401, 404, 422). Two lookups map either kind of
 * code back to a constant and fall back to GENERIC_ERROR.
 */
package com.dranolix.mobile.common.connector.kct.response;

import java.util.Locale;

public enum KctResponseType {
  OK("OK", 0),
  EMAIL_NOT_VALID("EMAIL_NOT_VALID", -1),
  PASSWORD_NOT_VALID("PASSWORD_NOT_VALID", -1),
  USER_NOTFOUND("USER_NOTFOUND", -1),
  USERNAME_OR_PASSWORD_WRONG("USERNAME_OR_PASSWORD_WRONG", 401),
  USER_NOT_AUTORIZED("USER_NOT_AUTORIZED", 401),
  AUTH_USER_NOTFOUND("AUTH_USER_NOTFOUND", -1),
  AUTH_PASSWORD_WRONG("AUTH_PASSWORD_WRONG", -1),

  NEW_PASSWORD_NOT_VALID("NEW_PASSWORD_NOT_VALID", -1),
  OLD_PASSWORD_NOT_CORRECT("OLD_PASSWORD_NOT_CORRECT", -1),
  NEW_PASSWORD_SHORT("NEW_PASSWORD_SHORT", -1),
  AUTH_USER_EXISTS("AUTH_USER_EXISTS", -1),

  NO_CONNECTION("NO_CONNECTION", -1),
  TOOL_NOT_AVAILABLE("TOOL_NOT_AVAILABLE", -1),
  MISSING_TOKEN("MISSING_TOKEN", -1),
  NOT_AUTHORIZED("NOT_AUTHORIZED", 401),
  EMPTY_RESPONSE("EMPTY_RESPONSE", -1),
  GENERIC_ERROR("GENERIC_ERROR", -1),
  AUTH_USER_ALREADY_CONFIRMED("AUTH_USER_ALREADY_CONFIRMED", -1),
  TOOL_NOT_FOUND("TOOL_NOT_FOUND", -1),
  TOOL_ALREADY_LINKED("TOOL_ALREADY_LINKED", -1),
  FORBIDDEN("FORBIDDEN", 403),
  NOT_FOUND("NOT_FOUND", 404),
  AUTH_USER_NOT_CONFIRMED("AUTH_USER_NOT_CONFIRMED", -1),
  TOKEN_CONFIRM("TOKEN_CONFIRM", 422),
  TOKEN_INSUFFICIENT_BALANCE("TOKEN_INSUFFICIENT_BALANCE", 422),
  SCRATCH_CODE_NOT_FOUND("SCRATCH_CODE_NOT_FOUND", 404),
  SCRATCH_CODE_NOT_VALID("SCRATCH_CODE_NOT_VALID", 404),
  SPECIAL_USB_KEY_NOT_FOUND("SPECIAL_USB_KEY_NOT_FOUND", 404),
  SPECIAL_USER_BLOCKED("SPECIAL_USER_BLOCKED", -1);

  private final String responseCode;
  private final int responseCodeNumber;

  KctResponseType(String code, int number) {
    this.responseCode = code;
    this.responseCodeNumber = number;
  }

  public String getResponseCode() {
    return responseCode;
  }

  public int getResponseCodeNumber() {
    return responseCodeNumber;
  }

  /**
   * Returns the first constant in declaration order with that number, so a shared number resolves
   * to the earliest one. For example, 401 gives USERNAME_OR_PASSWORD_WRONG, 404 gives NOT_FOUND,
   * 422 gives TOKEN_CONFIRM and -1 gives EMAIL_NOT_VALID. Reordering the constants changes these
   * results, and an unused number such as 500 gives GENERIC_ERROR.
   */
  public static KctResponseType getResponseTypeByCode(int code) {
    for ( KctResponseType responseType : KctResponseType.values() ) {
      if ( responseType.getResponseCodeNumber() == code ) {
        return responseType;
      }
    }
    return KctResponseType.GENERIC_ERROR;
  }

  /**
   * Upper-cases the input with Locale.ROOT, so matching does not depend on the default locale,
   * then compares exactly. "token_confirm" gives TOKEN_CONFIRM, an unknown text gives
   * GENERIC_ERROR, and null throws NullPointerException.
   */
  public static KctResponseType getResponseTypeByCode(String code) {
    for ( KctResponseType responseType : KctResponseType.values() ) {
      if ( responseType.getResponseCode().equals(code.toUpperCase(Locale.ROOT)) ) {
        return responseType;
      }
    }
    return KctResponseType.GENERIC_ERROR;
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer("KctResponseType{");
    sb.append("responseCode='").append(responseCode).append('\'');
    sb.append(", responseCodeNumber=").append(responseCodeNumber);
    sb.append('}');
    return sb.toString();
  }
}
