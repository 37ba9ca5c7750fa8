/*
 * Reads the database version for a machine set through the generated InfoApi client, passing the
 * base class's machine data along with it. The reply is adapted by DataWsAdapter. An ApiException
 * is rethrown as requestDataError with its code, body, headers and message attached.
 */
package com.dranolix.remote.service.search.info.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.info.domain.DatabaseVersionSDO;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.info.InfoSearchService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.InfoApi;

public class InfoSearchWsService extends WsSearchServiceBase implements InfoSearchService{

    private static final String TAG = "InfoSearchWsService";

    private InfoApi api;

    public InfoSearchWsService(InfoApi api, Logable logger) {
        super(logger);
        this.api = api;
    }

    @Override
    public DatabaseVersionSDO getDatabaseVersion(String machineset) throws RemoteWsServiceException {
        try {
            // The machine set is written into the message text, and an empty string fills the
            // detail argument.
            logDebug(getTAG(), "getDatabaseVersion: machineSet=" + machineset + " ", "");

            return DataWsAdapter.adapt(api.getDbVersion(machineset, getMachineData()));
        } catch (ApiException ae) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(ae.getCode(), ae.getResponseBody(), ae.getResponseHeaders(), ae.getMessage());
        }
    }

    /**
     * Unlike the other web services, this leaves the api reference set after destroy.
     */
    @Override
    public void destroy() {
        //NOTHING TO DO
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
