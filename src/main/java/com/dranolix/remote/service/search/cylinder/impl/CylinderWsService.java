/*
 * Fetches cylinders from a generated web API client. The filter's machine set, key family set and
 * region id are passed as query arguments, together with the base class's machine data. The
 * returned data is adapted by DataWsAdapter. API failures are rethrown as requestDataError
 * carrying the HTTP code, body, headers and message.
 */
package com.dranolix.remote.service.search.cylinder.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.cylinder.CylinderService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.CylindersApi;

import java.util.List;

public class CylinderWsService extends WsSearchServiceBase implements CylinderService {

    private static final String TAG = "CylinderWsService";

    private CylindersApi api;

    public CylinderWsService(CylindersApi api, Logable logger) {
        super(logger);
        this.api = api;
    }

    @Override
    public List<CylinderResultSDO> getAllCylinder(CylinderFilter cylinderFilter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getAllCylinder:", cylinderFilter);

            // The filter must be non-null because its getters are called directly; the fourth API
            // argument is always null here.
            return DataWsAdapter.adaptCylinders(api.getAllCylinder(
                    cylinderFilter.getMachineSet(),
                    cylinderFilter.getKeyFamilySet(),
                    cylinderFilter.getRegionId(),
                    null,
                    getMachineData()
            ));
        } catch (ApiException ae) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(ae.getCode(), ae.getResponseBody(), ae.getResponseHeaders(), ae.getMessage());
        }
    }

    @Override
    public void destroy() {
        // Drops the API reference; any later getAllCylinder call would then dereference null.
        this.api = null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
