package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: serial numbers of a cylinder manufacturer. Each call also sends the linked machine's data.
 */
public class SerialNumberByCylinderApi {

  private ApiClient apiClient;

  public SerialNumberByCylinderApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /serialNumbers/byCylinder: serial numbers of a cylinder manufacturer.
   */
  public List<SerialNumberDTO> getSerialNumberByCylinder(Integer aliasTypeId, Integer cylinderId, String machineData) throws ApiException {
    return apiClient.get("/serialNumbers/byCylinder", ApiClient.query("aliasTypeId", aliasTypeId, "cylinderId", cylinderId), machineData, new TypeToken<List<SerialNumberDTO>>() {}.getType());
  }
}
