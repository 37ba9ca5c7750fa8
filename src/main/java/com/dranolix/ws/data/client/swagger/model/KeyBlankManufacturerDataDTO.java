package com.dranolix.ws.data.client.swagger.model;

/**
 * Key blank manufacturer offered by the advanced search.
 * Key data web service model: read from the service's JSON by field name.
 */
public class KeyBlankManufacturerDataDTO {

  private Integer keyBlankManufacturerId = null;
  private String name = null;

  public Integer getKeyBlankManufacturerId() {
    return keyBlankManufacturerId;
  }

  public String getName() {
    return name;
  }
}
