package com.dranolix.ws.update.client.swagger.api;

import com.dranolix.ws.update.client.swagger.ApiClient;
import com.dranolix.ws.update.client.swagger.ApiException;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.CurrentVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

/**
 * Update service: app versions and their news.
 */
public class VersionApi {

  private ApiClient apiClient;

  public VersionApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /version/check: whether the app version is still valid.
   */
  public CheckVersionResultDTO checkVersion(String app, String version) throws ApiException {
    return apiClient.get("/version/check", ApiClient.query("app", app, "version", version), CheckVersionResultDTO.class);
  }

  /**
   * GET /version/current: current version of the app.
   */
  public CurrentVersionResultDTO currentVersion(String app) throws ApiException {
    return apiClient.get("/version/current", ApiClient.query("app", app), CurrentVersionResultDTO.class);
  }

  /**
   * GET /version/message: whether the language is supported.
   */
  public CheckVersionResultDTO message(String languageId) throws ApiException {
    return apiClient.get("/version/message", ApiClient.query("languageId", languageId), CheckVersionResultDTO.class);
  }

  /**
   * GET /version/news: news of the app version.
   */
  public VersionNewsResultDTO currentVersionNews(String app, String currentDate, String languageCode) throws ApiException {
    return apiClient.get("/version/news", ApiClient.query("app", app, "currentDate", currentDate, "languageCode", languageCode), VersionNewsResultDTO.class);
  }
}
