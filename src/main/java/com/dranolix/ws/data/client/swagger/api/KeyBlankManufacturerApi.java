package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.KeyBlankDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankManufacturerDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: key blanks of the blank manufacturers for a serial number. Each call also sends the linked machine's data.
 */
public class KeyBlankManufacturerApi {

  private ApiClient apiClient;

  public KeyBlankManufacturerApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /keyBlankManufacturers: manufacturers' blanks matching a serial number or a reference blank.
   */
  public List<KeyBlankManufacturerDTO> getManufacturerBySerialAlias(Integer aliasTypeId, Integer serialNumberAlias, Integer vehicleId, Integer referenceKeyBlankId, String machineData) throws ApiException {
    return apiClient.get("/keyBlankManufacturers", ApiClient.query("aliasTypeId", aliasTypeId, "serialNumberAlias", serialNumberAlias, "vehicleId", vehicleId, "referenceKeyBlankId", referenceKeyBlankId), machineData, new TypeToken<List<KeyBlankManufacturerDTO>>() {}.getType());
  }

  /**
   * GET /keyBlankManufacturers/{keyManufacturerId}/keyBlanks: one manufacturer's blanks matching a serial number or a reference blank.
   */
  public List<KeyBlankDTO> getKeyBlankByManufacturerId(Integer aliasTypeId, Integer serialNumberAlias, Integer vehicleId, Integer referenceKeyBlankId, Integer keyManufacturerId, Integer languageId, String machineData) throws ApiException {
    return apiClient.get("/keyBlankManufacturers/" + keyManufacturerId + "/keyBlanks", ApiClient.query("aliasTypeId", aliasTypeId, "serialNumberAlias", serialNumberAlias, "vehicleId", vehicleId, "referenceKeyBlankId", referenceKeyBlankId, "languageId", languageId), machineData, new TypeToken<List<KeyBlankDTO>>() {}.getType());
  }
}
