package com.dranolix.ws.data.client.swagger.model;

/**
 * Range of vehicle years.
 * Key data web service model: read from the service's JSON by field name.
 */
public class YearRangeDTO {

  private Integer minYear = null;
  private Integer maxYear = null;

  public Integer getMinYear() {
    return minYear;
  }

  public Integer getMaxYear() {
    return maxYear;
  }
}
