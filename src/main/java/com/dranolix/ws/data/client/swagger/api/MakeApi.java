package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.MakeDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: vehicle makes. Each call also sends the linked machine's data.
 */
public class MakeApi {

  private ApiClient apiClient;

  public MakeApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /makes: makes with keys for the machine set, key families, region and vehicle type.
   */
  public List<MakeDTO> getMakes(String machineSet, String keyFamilySet, Integer regionId, Integer vehicleTypeId, Integer languageId, String machineData) throws ApiException {
    return apiClient.get("/makes", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "vehicleTypeId", vehicleTypeId, "languageId", languageId), machineData, new TypeToken<List<MakeDTO>>() {}.getType());
  }
}
