/*
 * Holds one card as the key data service returns it. Fields are filled from JSON by field name and
 * exposed only through getters, with no setters, so callers only read it. Any field missing from
 * the JSON stays null.
 */
package com.dranolix.ws.data.client.swagger.model;

/**
 * Card (cut layout) of a key.
 * Key data web service model: read from the service's JSON by field name.
 */
public class CardDTO {

  private Integer cardInstanceId = null;
  private Integer aliasInstacode = null;
  private Integer aliasKeyline = null;
  private Integer aliasSilca = null;
  private Integer aliasType = null;
  private String cardDescription = null;
  private Integer cardInstanceAlias = null;
  /**
   * Stored as a String rather than a number, so callers must parse it themselves before doing
   * arithmetic with it.
   */
  private String cutsTotalNumber = null;
  private String keyTypeCode = null;
  private String notes = null;
  private Boolean usable = null;
  private Integer publishStateId = null;

  public Integer getCardInstanceId() {
    return cardInstanceId;
  }

  public Integer getAliasInstacode() {
    return aliasInstacode;
  }

  public Integer getAliasKeyline() {
    return aliasKeyline;
  }

  public Integer getAliasSilca() {
    return aliasSilca;
  }

  public Integer getAliasType() {
    return aliasType;
  }

  public String getCardDescription() {
    return cardDescription;
  }

  public Integer getCardInstanceAlias() {
    return cardInstanceAlias;
  }

  public String getCutsTotalNumber() {
    return cutsTotalNumber;
  }

  public String getKeyTypeCode() {
    return keyTypeCode;
  }

  public String getNotes() {
    return notes;
  }

  /**
   * Returns a Boolean that may be null, so using it directly in a condition can throw
   * NullPointerException on unboxing.
   */
  public Boolean isUsable() {
    return usable;
  }

  public Integer getPublishStateId() {
    return publishStateId;
  }
}
