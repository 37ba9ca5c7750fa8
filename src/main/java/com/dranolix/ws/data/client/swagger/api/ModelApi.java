/*
 * Fetches the vehicle models of one make from the key data service, narrowed by machine set, key
 * families, region, vehicle type and language. The shared ApiClient makes the request; getModels
 * only builds the path and query pairs and passes the caller's machine data along with each call.
 */
package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.ModelDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: vehicle models. Each call also sends the linked machine's data.
 */
public class ModelApi {

  private ApiClient apiClient;

  public ModelApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Swaps the client used by every later call on this instance.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /models: models of a make.
   */
  public List<ModelDTO> getModels(String machineSet, String keyFamilySet, Integer regionId, Integer vehicleTypeId, Integer brandId, Integer languageId, String machineData) throws ApiException {
    // The anonymous TypeToken subclass keeps the generic List<ModelDTO> type at runtime, so the
    // JSON array is parsed into typed models.
    return apiClient.get("/models", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "vehicleTypeId", vehicleTypeId, "brandId", brandId, "languageId", languageId), machineData, new TypeToken<List<ModelDTO>>() {}.getType());
  }
}
