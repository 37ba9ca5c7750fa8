package com.dranolix.ws.update.client.swagger.model;

/**
 * News of the current app version.
 * Update web service model: read from the service's JSON by field name.
 */
public class VersionNewsResultDTO {

  private Integer newsId = null;
  private String news = null;

  public Integer getNewsId() {
    return newsId;
  }

  public String getNews() {
    return news;
  }
}
