/*
 * Fetches cut, decode and operation sections from a remote service through a CamApi. Each
 * ApiException is turned into an RCReturn with a null second argument instead of being thrown. The
 * constructor configures a single ApiClient with base path and token, and the setters mutate that
 * same ApiClient, so changes apply to later calls. Only the cut request distinguishes failure
 * causes.
 */
package com.dranolix.ws.cam.client.source;

import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.client.swagger.ApiClient;
import com.dranolix.ws.cam.client.swagger.ApiException;
import com.dranolix.ws.cam.client.swagger.api.CamApi;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCReturn;
import com.dranolix.ws.cam.svc.protocol.RCSectionSource;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class WsSectionSource implements RCSectionSource {

    private final CamApi camApi;

    public WsSectionSource(String basePath, String token) {
        super();
        ApiClient apiClient = new ApiClient();
        apiClient.setBasePath(basePath);
        apiClient.setAccessToken(token);

        camApi = new CamApi();
        camApi.setApiClient(apiClient);
    }



    public void setAccessToken(String accesToken) {
        camApi.getApiClient().setAccessToken(accesToken);
    }

    public void setHeader(String key, String value) {
        camApi.getApiClient().addDefaultHeader(key, value);
    }

    @Override
    public RCReturn getCutSection(RCInputData inputData) {
        try {
            return camApi.getCutSection(inputData);
        } catch (ApiException e) {
            // Checks run in order: unknown host, then connection failure, then HTTP 401. For
            // example, a 401 reply with neither cause yields NOT_AUTHORIZED, and anything else
            // falls through to GENERIC_ERROR after the stack trace is printed.
            Throwable cause = e.getCause();
            if (cause instanceof UnknownHostException) {
                return new RCReturn(SdkwReturnType.UNABLE_TO_LOCATE_SERVER, null);
            } else if (cause instanceof ConnectException) {
                return new RCReturn(SdkwReturnType.NO_SERVER_CONNECTION_ESTABILISHED, null);
            } else if (e.getCode() == 401) {
                return new RCReturn(SdkwReturnType.NOT_AUTHORIZED, null);
            }
            e.printStackTrace();
            return new RCReturn(SdkwReturnType.GENERIC_ERROR, null);
        }
    }

    @Override
    public RCReturn getDecodeSection(RCInputData inputData) {
        try {
            return camApi.getDecodeSection(inputData);
        } catch (ApiException e) {
            // Unlike getCutSection, every failure here maps to GENERIC_ERROR, including network
            // and authorization errors.
            e.printStackTrace();
            return new RCReturn(SdkwReturnType.GENERIC_ERROR, null);
        }
    }

    @Override
    public RCReturn getOperationSection(RCInputData inputData) {
        try {
            return camApi.getOperationSection(inputData);
        } catch (ApiException e) {
            e.printStackTrace();
            return new RCReturn(SdkwReturnType.GENERIC_ERROR, null);
        }
    }
}
