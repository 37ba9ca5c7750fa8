/*
 * Wraps a VersionWsService so that each version call first refreshes the access token and headers
 * from the providers, then delegates. When the wrapped service throws RemoteWsServiceException,
 * the exception goes to the base-class checkRomoteServiceException and is then rethrown unchanged.
 * Availability, info and destroy are forwarded, and machine data updates do nothing.
 */
package com.dranolix.remote.service.version.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.service.WsServiceDefaultBase;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.CurrentVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

public class VersionWsServiceDefault extends WsServiceDefaultBase implements VersionService {

    private static final String TAG = "VersionWsServiceDefault";
    /**
     * Owned by this wrapper: destroy is forwarded to it, so it must not be shared with other
     * users.
     */
    private VersionWsService versionWsService;

    public VersionWsServiceDefault(VersionWsService versionWsService, TokenProvider tokenProvider, HeaderProvider headerProvider, MachineDataProvider machineDataProvider, Logable logger) {
        super(tokenProvider, headerProvider, machineDataProvider, logger);
        this.versionWsService = versionWsService;
        // The token is set once at construction, so tokenProvider and the token it returns must be
        // non-null here.
        this.versionWsService.setAccessToken(tokenProvider.getToken().getToken());
    }

    @Override
    public void updateTokenAndHeader() {
        // The token is read again on every call, so a token renewed in the provider is used
        // without rebuilding the service.
        versionWsService.setAccessToken(tokenProvider.getToken().getToken());
        // Headers are optional: a null provider or a null map skips this step, and each entry is
        // copied onto the API client.
        if (headerProvider != null && headerProvider.getHeaders() != null) {
            for (String key : headerProvider.getHeaders().keySet()) {
                versionWsService.setHeader(key, headerProvider.getHeaders().get(key));
            }
        }
    }

    @Override
    public void updateMachineData() {
    }

    @Override
    public CheckVersionResultDTO checkVersion(String app, String version) throws RemoteServiceException {
        // Must run before delegating, so the request carries the current token and headers.
        updateTokenAndHeader();
        try {
            return versionWsService.checkVersion(app, version);
        } catch (RemoteWsServiceException e) {
            // Lets the base class inspect the failure before the same exception reaches the
            // caller.
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public CurrentVersionResultDTO currentVersion(String app) throws RemoteServiceException {
        updateTokenAndHeader();
        try {
            return versionWsService.currentVersion(app);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public CheckVersionResultDTO message(String languageId) throws RemoteServiceException {
        updateTokenAndHeader();
        try {
            return versionWsService.message(languageId);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public SdkwReturn getServerVersions() throws RemoteServiceException {
        updateTokenAndHeader();
        // The token refresh still happens even though the wrapped service answers
        // NOT_YET_IMPLEMENTED without a request.
        try {
            return versionWsService.getServerVersions();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public VersionNewsResultDTO currentVersionNews(String app, String currentDate, String languageCode) throws RemoteServiceException {
        updateTokenAndHeader();
        try {
            return versionWsService.currentVersionNews(app, currentDate, languageCode);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public boolean isAvailable() throws RemoteWsServiceException {
        // Delegated entirely, so availability is whatever the wrapped service reports and may
        // throw RemoteWsServiceException.
        return versionWsService.isAvailable();
    }

    @Override
    public WsInfoBean getInfo() throws RemoteWsServiceException {
        // Info is fetched only when the service is available; otherwise callers get null and must
        // check for it.
        if (isAvailable()) {
            return versionWsService.getInfo();
        } else {
            return null;
        }
    }

    @Override
    public void destroy() {
        // The wrapped service drops its API, so this wrapper can make no more version calls
        // afterwards.
        versionWsService.destroy();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

}
