/*
 * Serves key blank searches through a KLRemote client. Each list query adapts its filter into
 * request data and sends it under a KLRemoteAvailableRequest name, using the client held by
 * SdkwSearchServiceBase. The reply data is then adapted into a list of SDOs.
 */
package com.dranolix.remote.service.search.keyblank.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.keyblank.domain.KeyBlankDetailsSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.keyblank.KeyBlankService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class KeyBlankSdkwService extends SdkwSearchServiceBase implements KeyBlankService {

    /**
     * Identifies this class in the debug lines written through logDebug.
     */
    private static final String TAG = "KeyBlankSdkwService";

    /**
     * The client and logger are handed to SdkwSearchServiceBase, which getClient and logDebug read
     * from.
     */
    public KeyBlankSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
        super(client, logger);
    }

    @Override
    public List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter keyBlankFilter, boolean withImages) throws RemoteSdkwServiceException {
        logDebug(getTAG(), "getAllKeyBlank:", keyBlankFilter);

        List<KeyBlankSDO> out = new ArrayList<>();

        // The name string of GET_ALL_KEYBLANK selects the request, and the filter adapter turns
        // the KeyBlankFilter into the request data.
        SdkwReturn r = this.getClient().processRequestData(KLRemoteAvailableRequest.GET_ALL_KEYBLANK.name(), DataSdkwFilterAdapter.adaptKeyBlankFilter(keyBlankFilter));
        // checkReturnType reacts to a non-OK type first; if it returns normally, requestDataError
        // is thrown, so a failed reply never reaches adaptKeyBlanks.
        if (r.getSdkwReturnType() != SdkwReturnType.OK) {
            checkReturnType(r.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }

        out = DataSdkwObjectAdapter.adaptKeyBlanks(r.getData());
        return out;
    }

    @Override
    public List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(), "getSerialNumberByKeyBlank:", serialNumberFilter);

        List<SerialNumberResultSDO> out = new ArrayList<>();

        // Follows the same request pattern as getAllKeyBlank, but uses
        // GET_SERIAL_NUMBERS_BY_KEYBLANK with the serial number filter adapted as the request
        // data.
        SdkwReturn r = this.getClient().processRequestData(KLRemoteAvailableRequest.GET_SERIAL_NUMBERS_BY_KEYBLANK.name(), DataSdkwFilterAdapter.adaptSerialNumberFilter(serialNumberFilter));
        // Any non-OK type ends in an exception, from either checkReturnType or requestDataError,
        // before adaptSerialNumberResults runs.
        if (r.getSdkwReturnType() != SdkwReturnType.OK) {
            checkReturnType(r.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }

        out = DataSdkwObjectAdapter.adaptSerialNumberResults(r.getData());
        return out;
    }

    @Override
    public KeyBlankDetailsSDO getKeyBlankDetails(Integer keyBlankId) throws RemoteServiceException {
        return null;
    }

    @Override
    public KeyBlankSDO getKeyBlankById(Integer keyBlankId, Boolean withImages) throws RemoteServiceException {
        return null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
