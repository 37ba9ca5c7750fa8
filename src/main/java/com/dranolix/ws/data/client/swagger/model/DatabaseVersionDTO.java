package com.dranolix.ws.data.client.swagger.model;

/**
 * Version of the key database.
 * Key data web service model: read from the service's JSON by field name.
 */
public class DatabaseVersionDTO {

  private String dbVersion = null;
  private String dbRevision = null;
  private String md5 = null;

  public String getDbVersion() {
    return dbVersion;
  }

  public String getDbRevision() {
    return dbRevision;
  }

  public String getMd5() {
    return md5;
  }
}
