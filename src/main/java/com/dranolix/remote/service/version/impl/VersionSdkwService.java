/*
 * Answers version queries through the SDKW remote client. Only currentVersion and
 * getServerVersions send requests. checkVersion always reports valid, message always reports
 * invalid, and currentVersionNews throws featureNotImplemented. destroy disconnects the client
 * obtained from the base class.
 */
package com.dranolix.remote.service.version.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.CurrentVersionResultDTO;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionSdkwService extends SdkwSearchServiceBase implements VersionService {

    public VersionSdkwService(KLRemoteClientExtendedInterface sdkwClient, Logable logger) {
        super(sdkwClient, logger);
    }

    @Override
    public CheckVersionResultDTO checkVersion(String app, String version) throws RemoteSdkwServiceException {
        CheckVersionResultDTO result = new CheckVersionResultDTO();
        // No request is sent, so every app and version pair is accepted as valid.
        result.setIsValid(true);
        return result;
    }

    @Override
    public CurrentVersionResultDTO currentVersion(String app) throws RemoteSdkwServiceException {
        CurrentVersionResultDTO result = null;

        try {
            JSONObject object = new JSONObject();
            object.put("app", app);
            String data = object.toString();

            // Sends the CURRENT_VERSION request with a JSON payload, e.g. app "android" sends
            // {"app":"android"}. On OK the result holds app "ANDROID" and the version string
            // returned as data.
            SdkwReturn sdkwReturn = getClient().processRequestData(KLRemoteAvailableRequest.CURRENT_VERSION.name(), data);

            if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
                result = new CurrentVersionResultDTO();
                result.setApp(app.toUpperCase());
                result.setVersion(sdkwReturn.getData());
            } else {
                // Any return type other than OK raises requestVersionError instead of returning a
                // partial result.
                throw RemoteSdkwServiceException.requestVersionError;
            }

        } catch (JSONException e) {
            // On a JSON failure the method returns null rather than throwing.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CheckVersionResultDTO message(String languageId) throws RemoteSdkwServiceException {
        CheckVersionResultDTO result = new CheckVersionResultDTO();
        // Always reports invalid without contacting the server, whatever languageId is.
        result.setIsValid(false);
        return result;
    }

    @Override
    public SdkwReturn getServerVersions() throws RemoteSdkwServiceException {
        // The request carries no payload, and the SdkwReturn is passed back unchecked, so callers
        // must inspect its return type themselves.
        return getClient().processRequestData(KLRemoteAvailableRequest.GET_SW_DB_VERSION.toString(), null);
    }

    @Override
    public VersionNewsResultDTO currentVersionNews(String app, String version, String languageCode) throws RemoteSdkwServiceException {
        throw RemoteSdkwServiceException.featureNotImplemented;
    }

    @Override
    public void destroy() {
        // Disconnecting ends the client session, so this service cannot send requests afterwards.
        getClient().disconnect();
    }

    @Override
    public String getTAG() {
        return "VehicleService";
    }

}
