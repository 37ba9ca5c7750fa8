package com.dranolix.ws.data.client.swagger.model;

/**
 * Licence of one value: whether it is usable and visible.
 * Key data web service model: read from the service's JSON by field name.
 */
public class ValueTypeDTO {

  private Integer id = null;
  private Boolean usable = null;
  private Boolean visible = null;

  public Integer getId() {
    return id;
  }

  public Boolean isUsable() {
    return usable;
  }

  public Boolean isVisible() {
    return visible;
  }
}
