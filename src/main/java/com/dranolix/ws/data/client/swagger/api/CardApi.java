package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.CardDTO;

/**
 * Key data service: one card. Each call also sends the linked machine's data.
 */
public class CardApi {

  private ApiClient apiClient;

  public CardApi() {
    this.apiClient = new ApiClient();
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /cards/{cardInstanceId}: one card.
   */
  public CardDTO getCardById(Integer aliasTypeId, Integer cardInstanceId, String machineData) throws ApiException {
    return apiClient.get("/cards/" + cardInstanceId, ApiClient.query("aliasTypeId", aliasTypeId), machineData, CardDTO.class);
  }
}
