package com.dranolix.ws.data.client.swagger.model;

/**
 * Number of results of an advanced search.
 * Key data web service model: read from the service's JSON by field name.
 */
public class CompatibleResultsDTO {

  private Integer count = null;

  public Integer getCount() {
    return count;
  }
}
