package com.dranolix.ws.data.client.swagger.model;

/**
 * Region.
 * Key data web service model: read from the service's JSON by field name.
 */
public class RegionDTO {

  private Integer regionId = null;
  private String description = null;

  public Integer getRegionId() {
    return regionId;
  }

  public String getDescription() {
    return description;
  }
}
