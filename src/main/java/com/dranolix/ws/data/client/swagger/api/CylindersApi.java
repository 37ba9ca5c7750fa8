package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.CylinderDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: cylinder manufacturers. Each call also sends the linked machine's data.
 */
public class CylindersApi {

  private ApiClient apiClient;

  public CylindersApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /cylinders: cylinder manufacturers for the machine set, key families and region.
   */
  public List<CylinderDTO> getAllCylinder(String machineSet, String keyFamilySet, Integer regionId, Integer languageId, String machineData) throws ApiException {
    return apiClient.get("/cylinders", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "languageId", languageId), machineData, new TypeToken<List<CylinderDTO>>() {}.getType());
  }
}
