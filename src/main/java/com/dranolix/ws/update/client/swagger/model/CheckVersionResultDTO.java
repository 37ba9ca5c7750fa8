package com.dranolix.ws.update.client.swagger.model;

/**
 * Whether an app version is still valid, and the update it needs.
 * Update web service model: read from the service's JSON by field name.
 */
public class CheckVersionResultDTO {

  private Boolean isValid = null;
  private String updateType = null;
  private String description = null;

  public Boolean isIsValid() {
    return isValid;
  }

  public void setIsValid(Boolean isValid) {
    this.isValid = isValid;
  }

  public void setUpdateType(String updateType) {
    this.updateType = updateType;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
