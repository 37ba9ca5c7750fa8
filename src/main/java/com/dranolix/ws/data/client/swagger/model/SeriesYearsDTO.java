/*
 * Holds one series row of a vehicle model: the vehicle, series and manufacturer ids, the year
 * span, the key application, cuts, lock system, key type code, and usable and publish-state
 * values. Like the other models it has only getters over fields that start null, so any part
 * missing from the answer reads as null.
 */
package com.dranolix.ws.data.client.swagger.model;

/**
 * Series of a vehicle model with its years.
 * Key data web service model: read from the service's JSON by field name.
 */
public class SeriesYearsDTO {

  private Integer vehicleId = null;
  private Integer seriesId = null;
  private String seriesDescription = null;
  /**
   * The years come as sent: nothing here checks that yearStart is not after yearEnd, and either
   * may be null.
   */
  private Integer yearStart = null;
  private Integer yearEnd = null;
  private Integer manufacturerId = null;
  private String keyApplicationId = null;
  private String keyApplicationDescription = null;
  private String cuts = null;
  private String lockSystem = null;
  private String keyTypeCode = null;
  private Boolean usable = null;
  private Integer publishStateId = null;

  public Integer getVehicleId() {
    return vehicleId;
  }

  public Integer getSeriesId() {
    return seriesId;
  }

  public String getSeriesDescription() {
    return seriesDescription;
  }

  public Integer getYearStart() {
    return yearStart;
  }

  public Integer getYearEnd() {
    return yearEnd;
  }

  public Integer getManufacturerId() {
    return manufacturerId;
  }

  public String getKeyApplicationId() {
    return keyApplicationId;
  }

  public String getKeyApplicationDescription() {
    return keyApplicationDescription;
  }

  public String getCuts() {
    return cuts;
  }

  public String getLockSystem() {
    return lockSystem;
  }

  public String getKeyTypeCode() {
    return keyTypeCode;
  }

  /**
   * Null when absent, so unboxing it straight into a boolean throws NullPointerException.
   */
  public Boolean isUsable() {
    return usable;
  }

  public Integer getPublishStateId() {
    return publishStateId;
  }
}
