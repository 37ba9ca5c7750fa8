package com.dranolix.ws.cad.client.swagger.model;

/**
 * Depth of a cut.
 * CAD web service model: read from the service's JSON by field name.
 */
public class DepthDTO {

  private String symbol = null;
  private Double depthDistance = null;
  private Double rotation = null;

  public String getSymbol() {
    return symbol;
  }

  public Double getDepthDistance() {
    return depthDistance;
  }

  public Double getRotation() {
    return rotation;
  }
}
