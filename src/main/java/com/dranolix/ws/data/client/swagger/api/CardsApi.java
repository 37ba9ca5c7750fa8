package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.CardDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: cards. Each call also sends the linked machine's data.
 */
public class CardsApi {

  private ApiClient apiClient;

  public CardsApi() {
    this.apiClient = new ApiClient();
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /cards: cards for the machine set, key families, alias type and region.
   */
  public List<CardDTO> getAllCards(String machineSet, String keyFamilySet, Integer aliasTypeId, Integer regionId, Integer languageId, String machineData) throws ApiException {
    return apiClient.get("/cards", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "aliasTypeId", aliasTypeId, "regionId", regionId, "languageId", languageId), machineData, new TypeToken<List<CardDTO>>() {}.getType());
  }
}
