package com.dranolix.ws.cad.client.swagger.api;

import com.dranolix.ws.cad.client.swagger.ApiClient;
import com.dranolix.ws.cad.client.swagger.ApiException;
import com.dranolix.ws.cad.client.swagger.model.KeyDataReturnDTO;

/**
 * CAD service: key data and image of a card.
 */
public class CadApi {

  private ApiClient apiClient;

  public CadApi() {
    this.apiClient = new ApiClient();
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * GET /keyData: key data, cut data and image of a card.
   */
  public KeyDataReturnDTO getKeyData(String cardInstanceId, String imageDataOption, String machineVariant) throws ApiException {
    return apiClient.get("/keyData", ApiClient.query("cardInstanceId", cardInstanceId, "imageDataOption", imageDataOption, "machineVariant", machineVariant), KeyDataReturnDTO.class);
  }

  /**
   * GET /bittings: image of a card cut with the given bittings.
   */
  public KeyDataReturnDTO setBittings(String cardInstanceId, String bittings, String imageDataOption, String machineVariant) throws ApiException {
    return apiClient.get("/bittings", ApiClient.query("cardInstanceId", cardInstanceId, "bittings", bittings, "imageDataOption", imageDataOption, "machineVariant", machineVariant), KeyDataReturnDTO.class);
  }
}
