package com.dranolix.ws.cam.client.swagger;

import java.util.List;
import java.util.Map;

/**
 * Failure of a CAM service call: the HTTP status (0 when no answer came, the cause then tells
 * why), the response headers and body.
 */
public class ApiException extends Exception {

  private int code = 0;
  private Map<String, List<String>> responseHeaders = null;
  private String responseBody = null;

  public ApiException(Throwable throwable) {
    super(throwable);
  }

  public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
    super(message);
    this.code = code;
    this.responseHeaders = responseHeaders;
    this.responseBody = responseBody;
  }

  public int getCode() {
    return code;
  }

  public Map<String, List<String>> getResponseHeaders() {
    return responseHeaders;
  }

  public String getResponseBody() {
    return responseBody;
  }
}
