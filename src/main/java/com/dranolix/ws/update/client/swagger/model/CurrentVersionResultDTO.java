package com.dranolix.ws.update.client.swagger.model;

/**
 * Current version of an app.
 * Update web service model: read from the service's JSON by field name.
 */
public class CurrentVersionResultDTO {

  private String app = null;
  private String version = null;

  public void setApp(String app) {
    this.app = app;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
