package com.dranolix.ws.data.client.swagger.model;

/**
 * Alias type of the serial numbers.
 * Key data web service model: read from the service's JSON by field name.
 */
public class AliasTypeDTO {

  private Integer id = null;
  private String code = null;
  private String description = null;

  public Integer getId() {
    return id;
  }

  public String getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }
}
