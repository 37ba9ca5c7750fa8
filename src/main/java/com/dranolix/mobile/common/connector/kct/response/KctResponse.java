/*
 * Holds the result of one API call as KctResponseParser builds it. The response type is fixed at
 * construction, and the optional error text, error code, invalid attributes, serials, res, email,
 * ok flag and tool are set afterwards through setters. Fields the reply lacks stay null, except
 * serials.
 */
package com.dranolix.mobile.common.connector.kct.response;

import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class KctResponse {

  private final KctResponseType responseType;
  private String error;
  private String errorCode;
  private String invalidAttributes;
  private List<String> serials;
  private String res;
  private String email;
  private Boolean ok;
  private Tool tool;

  public KctResponse(KctResponseType responseType) {
    this.responseType = responseType;
    // Serials start as an empty list, so getSerials returns a list until setSerials replaces it.
    this.serials = new ArrayList<>();
  }

  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public String getInvalidAttributes() {
    return invalidAttributes;
  }

  public void setInvalidAttributes(String invalidAttributes) {
    this.invalidAttributes = invalidAttributes;
  }

  public KctResponseType getResponseType() {
    return responseType;
  }

  /**
   * Matches the upper-cased error code against constant names through valueOf, so "not_found"
   * gives NOT_FOUND. Upper-casing here uses the default locale.
   */
  public static KctResponseType getResponseTypeByErrorCode(String errorCode) {
    KctResponseType errorType = KctResponseType.valueOf(errorCode.toUpperCase());
    if ( errorType == null ) {
      errorType = KctResponseType.GENERIC_ERROR;
    }
    return errorType;
  }

  public List<String> getSerials() {
    return serials;
  }

  public void setSerials(List<String> serials) {
    this.serials = serials;
  }

  public String getRes() {
    return res;
  }

  public void setRes(String res) {
    this.res = res;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public Boolean getOk() {
    return ok;
  }

  public void setOk(Boolean ok) {
    this.ok = ok;
  }

  public Tool getTool() {
    return tool;
  }

  public void setTool(Tool tool) {
    this.tool = tool;
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer("KctResponse{");
    sb.append("responseType=").append(responseType);
    sb.append(", error='").append(error).append('\'');
    sb.append(", errorCode='").append(errorCode).append('\'');
    sb.append(", invalidAttributes='").append(invalidAttributes).append('\'');
    sb.append(", serials=").append(serials);
    sb.append(", res='").append(res).append('\'');
    sb.append(", email='").append(email).append('\'');
    sb.append('}');
    return sb.toString();
  }


}
