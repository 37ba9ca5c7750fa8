package com.dranolix.ws.data.client.swagger.model;

/**
 * Key blank of a manufacturer for a serial number.
 * Key data web service model: read from the service's JSON by field name.
 */
public class KeyBlankManufacturerDTO {

  private Integer id = null;
  private String name = null;
  private String keyBlankName = null;
  private Integer aliasType = null;
  private Integer serialNumberAlias = null;
  private String keyApplicationId = null;

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getKeyBlankName() {
    return keyBlankName;
  }

  public Integer getAliasType() {
    return aliasType;
  }

  public Integer getSerialNumberAlias() {
    return serialNumberAlias;
  }

  public String getKeyApplicationId() {
    return keyApplicationId;
  }
}
