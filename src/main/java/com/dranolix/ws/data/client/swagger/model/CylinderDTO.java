package com.dranolix.ws.data.client.swagger.model;

/**
 * Cylinder manufacturer.
 * Key data web service model: read from the service's JSON by field name.
 */
public class CylinderDTO {

  private Integer id = null;
  private String description = null;

  public Integer getId() {
    return id;
  }

  public String getDescription() {
    return description;
  }
}
