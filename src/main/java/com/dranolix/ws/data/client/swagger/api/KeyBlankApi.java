package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.KeyBlankDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankDetailsDTO;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: key blanks. Each call also sends the linked machine's data.
 */
public class KeyBlankApi {

  private ApiClient apiClient;

  public KeyBlankApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /keyBlanks: key blanks for the machine set, key families and region.
   */
  public List<KeyBlankDTO> getAllKeyBlank(String machineSet, String keyFamilySet, Integer regionId, Integer languageId, Boolean withImages, String machineData) throws ApiException {
    return apiClient.get("/keyBlanks", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "languageId", languageId, "withImages", withImages), machineData, new TypeToken<List<KeyBlankDTO>>() {}.getType());
  }

  /**
   * GET /keyBlanks/{keyBlankId}/serialNumbers: serial numbers cut on a key blank.
   */
  public List<SerialNumberDTO> getSerialNumberByKeyBlank(String machineSet, String keyFamilySet, Integer regionId, Integer aliasTypeId, Integer keyBlankId, String machineData) throws ApiException {
    return apiClient.get("/keyBlanks/" + keyBlankId + "/serialNumbers", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "aliasTypeId", aliasTypeId), machineData, new TypeToken<List<SerialNumberDTO>>() {}.getType());
  }

  /**
   * GET /keyBlanks/{keyBlankId}/details: details of a key blank.
   */
  public KeyBlankDetailsDTO getKeyBlankDetails(Integer keyBlankId, String machineData) throws ApiException {
    return apiClient.get("/keyBlanks/" + keyBlankId + "/details", ApiClient.query(), machineData, KeyBlankDetailsDTO.class);
  }

  /**
   * GET /keyBlanks/{keyBlankId}: one key blank.
   */
  public KeyBlankDTO getKeyBlankById(Integer keyBlankId, Boolean withImages, String machineData) throws ApiException {
    return apiClient.get("/keyBlanks/" + keyBlankId, ApiClient.query("withImages", withImages), machineData, KeyBlankDTO.class);
  }
}
