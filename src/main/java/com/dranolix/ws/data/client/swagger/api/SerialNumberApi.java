package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

/**
 * Key data service: one serial number. Each call also sends the linked machine's data.
 */
public class SerialNumberApi {

  private ApiClient apiClient;

  public SerialNumberApi() {
    this.apiClient = new ApiClient();
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /series/{seriesId}: one series.
   */
  public SerialNumberDTO getSeriesBySeriesId(Integer aliasTypeId, Integer seriesId, String machineData) throws ApiException {
    return apiClient.get("/series/" + seriesId, ApiClient.query("aliasTypeId", aliasTypeId), machineData, SerialNumberDTO.class);
  }
}
