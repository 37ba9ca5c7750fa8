/*
 * Calls the version endpoints of the generated Swagger VersionApi over HTTP. The constructor
 * builds an ApiClient bound to the base path, and the token and header setters write into that
 * client so later calls carry them. Each remote call turns an ApiException into
 * requestVersionError, carrying the HTTP code, body, headers and message. getServerVersions makes
 * no request, and destroy drops the API reference.
 */
package com.dranolix.remote.service.version.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.service.WsServiceBase;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.update.client.swagger.ApiClient;
import com.dranolix.ws.update.client.swagger.ApiException;
import com.dranolix.ws.update.client.swagger.api.VersionApi;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.CurrentVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

public class VersionWsService extends WsServiceBase implements VersionService {

    private static final String TAG = "VersionWsService";
    /**
     * Holds the ApiClient whose token and default headers apply to every request. destroy sets it
     * to null, so no call may follow destroy.
     */
    private VersionApi versionApi;

    public VersionWsService(String basePath, Logable logger) {
        super(basePath, logger);
        // Built after super so the base class already holds the same base path.
        this.versionApi = createApiClient(basePath);
    }

    private VersionApi createApiClient(String ws_basepath) {
        ApiClient apiClient = new ApiClient();
        apiClient.setBasePath(ws_basepath);
        VersionApi api = new VersionApi(apiClient);

        api.setApiClient(apiClient);

        return api;
    }

    @Override
    public void setAccessToken(String accessToken) {
        // Both the base class and the API client get the token, keeping the two copies in step.
        super.setAccessToken(accessToken);
        this.versionApi.getApiClient().setAccessToken(accessToken);
    }

    @Override
    public void setHeader(String header, String value) {
        // Headers go only into the API client's defaults and are sent with each later request; the
        // base class does not see them.
        this.versionApi.getApiClient().addDefaultHeader(header, value);
    }

    @Override
    public void setMachineData(String machineData) {

    }

    @Override
    public CheckVersionResultDTO checkVersion(String app, String version) throws RemoteServiceException {
        try {
            return versionApi.checkVersion(app, version);
        } catch (ApiException e) {
            e.printStackTrace();
            // The failed call's status code, response body, headers and message are attached, so
            // callers such as the default wrapper can inspect why the request failed.
            throw RemoteWsServiceException.requestVersionError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public CurrentVersionResultDTO currentVersion(String app)
            throws RemoteServiceException {
        try {
            return versionApi.currentVersion(app);
        } catch (ApiException e) {
            e.printStackTrace();
            throw RemoteWsServiceException.requestVersionError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public CheckVersionResultDTO message(String languageId)
            throws RemoteServiceException {
        try {
            return versionApi.message(languageId);
        } catch (ApiException e) {
            e.printStackTrace();
            throw RemoteWsServiceException.requestVersionError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public SdkwReturn getServerVersions() throws RemoteServiceException {
        // Answered locally with NOT_YET_IMPLEMENTED; no HTTP request is made.
        return new SdkwReturn(SdkwReturnType.NOT_YET_IMPLEMENTED);
    }

    @Override
    public VersionNewsResultDTO currentVersionNews(String app, String currentDate, String languageCode) throws RemoteServiceException {
        try {
            return versionApi.currentVersionNews(app, currentDate, languageCode);
        } catch (ApiException e) {
            e.printStackTrace();
            throw RemoteWsServiceException.requestVersionError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // After this, any version call dereferences null, so destroy must be the last call on the
        // instance.
        this.versionApi = null;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

}
