package com.dranolix.ws.cad.client.swagger.model;

import java.util.List;

/**
 * Cut position of an axis: its current depth and the depths it allows.
 * CAD web service model: read from the service's JSON by field name.
 */
public class SpaceDTO {

  private String symbol = null;
  private Double baseWidth = null;
  private Double angle = null;
  private Double stopDistance = null;
  private DepthDTO depth = null;
  private List<DepthDTO> domain = null;

  public String getSymbol() {
    return symbol;
  }

  public Double getBaseWidth() {
    return baseWidth;
  }

  public Double getAngle() {
    return angle;
  }

  public Double getStopDistance() {
    return stopDistance;
  }

  public DepthDTO getDepth() {
    return depth;
  }

  public List<DepthDTO> getDomain() {
    return domain;
  }
}
