package com.dranolix.ws.cad.client.swagger.model;

import java.util.List;

/**
 * Cut data of a key, one entry for each axis.
 * CAD web service model: read from the service's JSON by field name.
 */
public class KeyCutDataDTO {

  private List<KeyAxisCutBeanDataDTO> axisCutBeans = null;

  public List<KeyAxisCutBeanDataDTO> getAxisCutBeans() {
    return axisCutBeans;
  }
}
