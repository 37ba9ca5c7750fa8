package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.RegionDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: regions. Each call also sends the linked machine's data.
 */
public class RegionApi {

  private ApiClient apiClient;

  public RegionApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /regions: all regions.
   */
  public List<RegionDTO> getRegions(String machineData) throws ApiException {
    return apiClient.get("/regions", ApiClient.query(), machineData, new TypeToken<List<RegionDTO>>() {}.getType());
  }
}
