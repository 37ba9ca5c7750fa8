package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.AliasTypeDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: alias types of the serial numbers. Each call also sends the linked machine's data.
 */
public class AliasTypeApi {

  private ApiClient apiClient;

  public AliasTypeApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /aliasTypes: all alias types.
   */
  public List<AliasTypeDTO> getAliasType(String machineData) throws ApiException {
    return apiClient.get("/aliasTypes", ApiClient.query(), machineData, new TypeToken<List<AliasTypeDTO>>() {}.getType());
  }
}
