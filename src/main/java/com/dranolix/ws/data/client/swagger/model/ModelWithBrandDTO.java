package com.dranolix.ws.data.client.swagger.model;

/**
 * Vehicle model with its brand.
 * Key data web service model: read from the service's JSON by field name.
 */
public class ModelWithBrandDTO {

  private Integer vechicleModelId = null;
  private String name = null;
  private Integer brandId = null;
  private String brandDescription = null;

  public Integer getVechicleModelId() {
    return vechicleModelId;
  }

  public String getName() {
    return name;
  }

  public Integer getBrandId() {
    return brandId;
  }

  public String getBrandDescription() {
    return brandDescription;
  }
}
