package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.DatabaseVersionDTO;

/**
 * Key data service: database version. Each call also sends the linked machine's data.
 */
public class InfoApi {

  private ApiClient apiClient;

  public InfoApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /info/dbVersion: version of the key database for the machine set.
   */
  public DatabaseVersionDTO getDbVersion(String machineSet, String machineData) throws ApiException {
    return apiClient.get("/info/dbVersion", ApiClient.query("machineSet", machineSet), machineData, DatabaseVersionDTO.class);
  }
}
