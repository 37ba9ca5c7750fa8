/*
 * Fetches cylinders through a KLRemote client. The filter is adapted into request data and sent
 * under the GET_ALL_CYLINDER request name. The reply data is then adapted into CylinderResultSDO
 * objects. The client and logger are held by SdkwSearchServiceBase.
 */
package com.dranolix.remote.service.search.cylinder.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.cylinder.CylinderService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class CylinderSdkwService extends SdkwSearchServiceBase implements CylinderService {

    private static final String TAG = "CylinderSdkwService";

    public CylinderSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
        super(client, logger);
    }

    @Override
    public List<CylinderResultSDO> getAllCylinder(CylinderFilter cylinderFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(), "getAllCylinder:", cylinderFilter);

        List<CylinderResultSDO> out = new ArrayList<>();

        // The request is picked by the enum constant's name string, so renaming GET_ALL_CYLINDER
        // changes what is sent to the client.
        SdkwReturn r = this.getClient().processRequestData(KLRemoteAvailableRequest.GET_ALL_CYLINDER.name(), DataSdkwFilterAdapter.adaptCylinderFilter(cylinderFilter));
        // A non-OK return goes through checkReturnType first; if that returns normally,
        // requestDataError is thrown, so non-OK data never reaches the adapter.
        if (r.getSdkwReturnType() != SdkwReturnType.OK) {
            checkReturnType(r.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }

        out = DataSdkwObjectAdapter.adaptCylinders(r.getData());
        return out;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
