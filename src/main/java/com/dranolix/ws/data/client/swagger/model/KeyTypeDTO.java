package com.dranolix.ws.data.client.swagger.model;

/**
 * Key type offered by the advanced search.
 * Key data web service model: read from the service's JSON by field name.
 */
public class KeyTypeDTO {

  private Integer keyType = null;
  private String keyTypeCode = null;
  private String description = null;

  public Integer getKeyType() {
    return keyType;
  }

  public String getKeyTypeCode() {
    return keyTypeCode;
  }

  public String getDescription() {
    return description;
  }
}
