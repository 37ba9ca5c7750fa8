package com.dranolix.ws.data.client.swagger.model;

/**
 * Details of a key blank.
 * Key data web service model: read from the service's JSON by field name.
 */
public class KeyBlankDetailsDTO {

  private Integer blankId = null;
  private String keyApplicationId = null;
  private Integer keyBlankId = null;
  private String keyBlankSKU = null;
  private String manufacturerName = null;

  public Integer getBlankId() {
    return blankId;
  }

  public String getKeyApplicationId() {
    return keyApplicationId;
  }

  public Integer getKeyBlankId() {
    return keyBlankId;
  }

  public String getKeyBlankSKU() {
    return keyBlankSKU;
  }

  public String getManufacturerName() {
    return manufacturerName;
  }
}
