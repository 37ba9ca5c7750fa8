package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.SeriesYearsDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: series and years of a vehicle model. Each call also sends the linked machine's data.
 */
public class SeriesYearApi {

  private ApiClient apiClient;

  public SeriesYearApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /seriesYears: series of a make and model, with their years.
   */
  public List<SeriesYearsDTO> getSeriesByMakeAndModel(String machineSet, String keyFamilySet, Integer regionId, Integer brandId, Integer modelId, Integer languageId, String machineData) throws ApiException {
    return apiClient.get("/seriesYears", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "brandId", brandId, "modelId", modelId, "languageId", languageId), machineData, new TypeToken<List<SeriesYearsDTO>>() {}.getType());
  }
}
