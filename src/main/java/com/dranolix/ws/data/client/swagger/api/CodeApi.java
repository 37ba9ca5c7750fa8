package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.BittingValidMatchDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchAndBittingsDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchAndSerialNumberDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: codes and bittings. Each call also sends the linked machine's data.
 */
public class CodeApi {

  private ApiClient apiClient;

  public CodeApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /code/bittings: bittings of a code in a series.
   */
  public CodeMatchAndBittingsDTO bittingsFromCode(String code, Integer seriesId, String machineData) throws ApiException {
    return apiClient.get("/code/bittings", ApiClient.query("code", code, "seriesId", seriesId), machineData, CodeMatchAndBittingsDTO.class);
  }

  /**
   * GET /code/codes: codes of a bitting sequence in a series.
   */
  public List<BittingValidMatchDTO> codeFromBittings(String bittings, Integer seriesId, String machineData) throws ApiException {
    return apiClient.get("/code/codes", ApiClient.query("bittings", bittings, "seriesId", seriesId), machineData, new TypeToken<List<BittingValidMatchDTO>>() {}.getType());
  }

  /**
   * GET /code/search: serial numbers whose codes match a code.
   */
  public List<CodeMatchAndSerialNumberDTO> codeSearch(String code, String machineSet, String keyFamilySet, Integer regionId, Integer aliasTypeId, Integer seriesId, String machineData) throws ApiException {
    return apiClient.get("/code/search", ApiClient.query("code", code, "machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "aliasTypeId", aliasTypeId, "seriesId", seriesId), machineData, new TypeToken<List<CodeMatchAndSerialNumberDTO>>() {}.getType());
  }
}
