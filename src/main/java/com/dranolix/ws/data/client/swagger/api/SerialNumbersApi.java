package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: serial numbers. Each call also sends the linked machine's data.
 */
public class SerialNumbersApi {

  private ApiClient apiClient;

  public SerialNumbersApi() {
    this.apiClient = new ApiClient();
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /serialNumbers: serial numbers for the machine set, key families and alias type.
   */
  public List<SerialNumberDTO> getAllSerialNumber(String machineSet, String keyFamilySet, Integer aliasTypeId, Integer languageId, String machineData) throws ApiException {
    return apiClient.get("/serialNumbers", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "aliasTypeId", aliasTypeId, "languageId", languageId), machineData, new TypeToken<List<SerialNumberDTO>>() {}.getType());
  }
}
