package com.dranolix.ws.data.client.swagger.model;

/**
 * Match type of a code and the serial number it was found in.
 * Key data web service model: read from the service's JSON by field name.
 */
public class CodeMatchDTO {

  private String matchType = null;
  private Integer serialNumber = null;

  public String getMatchType() {
    return matchType;
  }

  public Integer getSerialNumber() {
    return serialNumber;
  }
}
