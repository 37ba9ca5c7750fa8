package com.dranolix.ws.data.client.swagger.model;

/**
 * Code that matches a bitting sequence.
 * Key data web service model: read from the service's JSON by field name.
 */
public class BittingValidMatchDTO {

  private String normalizedCode = null;
  private String bittingString = null;

  public String getNormalizedCode() {
    return normalizedCode;
  }

  public String getBittingString() {
    return bittingString;
  }
}
