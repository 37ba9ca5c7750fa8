package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: serial numbers of a card. Each call also sends the linked machine's data.
 */
public class SerialNumberByCardApi {

  private ApiClient apiClient;

  public SerialNumberByCardApi() {
    this.apiClient = new ApiClient();
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /serialNumbers/byCard: serial numbers cut on a card.
   */
  public List<SerialNumberDTO> getSerialNumberByCard(Integer aliasTypeId, Integer cardInstanceId, String machineData) throws ApiException {
    return apiClient.get("/serialNumbers/byCard", ApiClient.query("aliasTypeId", aliasTypeId, "cardInstanceId", cardInstanceId), machineData, new TypeToken<List<SerialNumberDTO>>() {}.getType());
  }
}
