package com.dranolix.ws.data.client.swagger.model;

/**
 * Vehicle make.
 * Key data web service model: read from the service's JSON by field name.
 */
public class MakeDTO {

  private Integer manufacturerId = null;
  private String name = null;

  public Integer getManufacturerId() {
    return manufacturerId;
  }

  public String getName() {
    return name;
  }
}
