/*
 * Declares the version operations every remote version backend must supply: validating an app
 * version, reading the current version, fetching a per-language message, reading server versions
 * and getting version news. Each call may fail with RemoteServiceException.
 */
package com.dranolix.remote.service.version;

import com.dranolix.remote.service.RemoteService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.CurrentVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

public interface VersionService extends RemoteService {

    CheckVersionResultDTO checkVersion(String app, String version) throws RemoteServiceException;

    /**
     * Still implemented by every backend in this package, so it stays callable despite the
     * deprecation.
     */
    @Deprecated
    CurrentVersionResultDTO currentVersion(String app) throws RemoteServiceException;
    // Returns whether the version related to the given language is supported
    CheckVersionResultDTO message(String languageId) throws RemoteServiceException;

    /**
     * Returns a raw SdkwReturn rather than a DTO; the web-service and fake backends answer
     * NOT_YET_IMPLEMENTED.
     */
    SdkwReturn getServerVersions() throws RemoteServiceException;

    VersionNewsResultDTO currentVersionNews(String app, String version, String languageCode) throws RemoteServiceException;

}
