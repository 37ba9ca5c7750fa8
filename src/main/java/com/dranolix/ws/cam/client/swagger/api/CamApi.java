package com.dranolix.ws.cam.client.swagger.api;

import com.dranolix.ws.cam.client.swagger.ApiClient;
import com.dranolix.ws.cam.client.swagger.ApiException;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCReturn;

/**
 * CAM service: the next section of machine commands of a cut, a decode or another machine
 * operation (calibrations, jaw list), for the request and the answers gathered so far.
 */
public class CamApi {

  private ApiClient apiClient;

  public CamApi() {
    this.apiClient = new ApiClient();
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * POST /section/cut
   */
  public RCReturn getCutSection(RCInputData inputData) throws ApiException {
    return apiClient.post("/section/cut", inputData, RCReturn.class);
  }

  /**
   * POST /section/decode
   */
  public RCReturn getDecodeSection(RCInputData inputData) throws ApiException {
    return apiClient.post("/section/decode", inputData, RCReturn.class);
  }

  /**
   * POST /section/operation
   */
  public RCReturn getOperationSection(RCInputData inputData) throws ApiException {
    return apiClient.post("/section/operation", inputData, RCReturn.class);
  }
}
