package com.dranolix.ws.cad.client.swagger.model;

import java.util.List;

/**
 * Axis of a key with its cut positions.
 * CAD web service model: read from the service's JSON by field name.
 */
public class AxisDTO {

  private String symbol = null;
  private List<SpaceDTO> spaces = null;

  public String getSymbol() {
    return symbol;
  }

  public List<SpaceDTO> getSpaces() {
    return spaces;
  }
}
