/*
 * Provides a VersionService that makes no remote calls. The DTO methods return null,
 * getServerVersions reports NOT_YET_IMPLEMENTED, destroy does nothing and isAvailable always
 * returns true, so callers can run without a server.
 */
package com.dranolix.remote.service.version.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.service.RemoteServiceBase;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.CurrentVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

public class VersionFakeService extends RemoteServiceBase implements VersionService {

    private static final String TAG = "VersionFakeService";

    public VersionFakeService(Logable logger) {
        super(logger);
    }

    @Override
    public SdkwReturn getServerVersions() throws RemoteServiceException {
        return new SdkwReturn(SdkwReturnType.NOT_YET_IMPLEMENTED);
    }

    @Override
    public CheckVersionResultDTO checkVersion(String app, String version) throws RemoteServiceException {
        // Callers receive null here, not an empty DTO, so they must check for null before reading
        // fields such as isValid.
        return null;
    }

    @Override
    public CurrentVersionResultDTO currentVersion(String app) throws RemoteServiceException {
        return null;
    }

    @Override
    public CheckVersionResultDTO message(String languageId) throws RemoteServiceException {
        return null;
    }

    @Override
    public VersionNewsResultDTO currentVersionNews(String app, String version, String languageCode) throws RemoteServiceException {
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public boolean isAvailable() {
        // Always reporting available means callers that check availability first go on to call the
        // null-returning methods.
        return true;
    }

}
