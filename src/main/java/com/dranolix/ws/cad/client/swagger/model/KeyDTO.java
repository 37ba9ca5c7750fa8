package com.dranolix.ws.cad.client.swagger.model;

import java.util.List;

/**
 * Key data of a card: key type, stop and alignment, and its axes.
 * CAD web service model: read from the service's JSON by field name.
 */
public class KeyDTO {

  private String keyType = null;
  private String stopType = null;
  private String alignamentType = null;
  private List<AxisDTO> axes = null;

  public String getKeyType() {
    return keyType;
  }

  public String getStopType() {
    return stopType;
  }

  public String getAlignamentType() {
    return alignamentType;
  }

  public List<AxisDTO> getAxes() {
    return axes;
  }
}
