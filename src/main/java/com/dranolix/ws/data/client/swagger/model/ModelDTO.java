package com.dranolix.ws.data.client.swagger.model;

/**
 * Vehicle model.
 * Key data web service model: read from the service's JSON by field name.
 */
public class ModelDTO {

  private Integer vechicleModelId = null;
  private String name = null;

  public Integer getVechicleModelId() {
    return vechicleModelId;
  }

  public String getName() {
    return name;
  }
}
