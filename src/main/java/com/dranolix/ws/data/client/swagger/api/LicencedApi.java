package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.ValueDTO;
import com.dranolix.ws.data.client.swagger.model.ValuesDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: licensed series and card instances of a profile. Each call also sends the linked machine's data.
 */
public class LicencedApi {

  private ApiClient apiClient;

  public LicencedApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /licenced/seriesId: licensed series.
   */
  public List<ValueDTO> getAllLicencedSeriesId(String profileId, String machineData) throws ApiException {
    return apiClient.get("/licenced/seriesId", ApiClient.query("profileId", profileId), machineData, new TypeToken<List<ValueDTO>>() {}.getType());
  }

  /**
   * GET /licenced/cardInstanceId: licensed card instances.
   */
  public List<ValueDTO> getAllLicencedCardInstaceId(String profileId, String machineData) throws ApiException {
    return apiClient.get("/licenced/cardInstanceId", ApiClient.query("profileId", profileId), machineData, new TypeToken<List<ValueDTO>>() {}.getType());
  }

  /**
   * GET /licenced: licensed series and card instances together.
   */
  public ValuesDTO getAllLicencedSeriesIdAndcardInstaceId(String profileId, String machineData) throws ApiException {
    return apiClient.get("/licenced", ApiClient.query("profileId", profileId), machineData, ValuesDTO.class);
  }
}
