/*
 * Holds one key series as the data service lists it: its ids, alias numbers, description, cuts,
 * notes, lock system, key type code, and its usable and publish-state values. All twelve fields
 * start null and only getters are declared, so any field absent from the answer reads as null.
 */
package com.dranolix.ws.data.client.swagger.model;

/**
 * Serial number (series) of a key.
 * Key data web service model: read from the service's JSON by field name.
 */
public class SerialNumberDTO {

  private Integer seriesId = null;
  private Integer cardInstanceId = null;
  private Integer aliasTypeId = null;
  private Integer serialNumberAlias = null;
  private String seriesDescription = null;
  private String axisCuts = null;
  private Integer cardInstanceAlias = null;
  private String notes = null;
  private String lockSystem = null;
  private String keyTypeCode = null;
  private Boolean usable = null;
  private Integer publishStateId = null;

  public Integer getSeriesId() {
    return seriesId;
  }

  public Integer getCardInstanceId() {
    return cardInstanceId;
  }

  public Integer getAliasTypeId() {
    return aliasTypeId;
  }

  public Integer getSerialNumberAlias() {
    return serialNumberAlias;
  }

  public String getSeriesDescription() {
    return seriesDescription;
  }

  public String getAxisCuts() {
    return axisCuts;
  }

  public Integer getCardInstanceAlias() {
    return cardInstanceAlias;
  }

  public String getNotes() {
    return notes;
  }

  public String getLockSystem() {
    return lockSystem;
  }

  public String getKeyTypeCode() {
    return keyTypeCode;
  }

  /**
   * Returns a Boolean that is null when the answer left it out, so a plain if (isUsable()) throws
   * NullPointerException on unboxing; comparing with Boolean.TRUE avoids that.
   */
  public Boolean isUsable() {
    return usable;
  }

  public Integer getPublishStateId() {
    return publishStateId;
  }
}
