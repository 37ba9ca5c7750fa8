package com.dranolix.ws.data.client.swagger.model;

/**
 * Code match together with the serial number it belongs to.
 * Key data web service model: read from the service's JSON by field name.
 */
public class CodeMatchAndSerialNumberDTO {

  private CodeMatchDTO match = null;
  private SerialNumberDTO info = null;

  public CodeMatchDTO getMatch() {
    return match;
  }

  public SerialNumberDTO getInfo() {
    return info;
  }
}
