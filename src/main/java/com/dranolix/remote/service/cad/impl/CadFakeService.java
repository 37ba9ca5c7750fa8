/*
 * Stub CadService that contacts nothing. Both key calls ignore their arguments and return OK with
 * a new, empty key and a null third field. isAvailable always returns true and destroy does
 * nothing.
 */
package com.dranolix.remote.service.cad.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.service.RemoteServiceBase;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public class CadFakeService extends RemoteServiceBase implements CadService {

    private static final String TAG = "CadFakeService";

    public CadFakeService(Logable logger) {
        super(logger);
    }

    @Override
    public KeyDataReturn getKeyData(int cardInstanceId, String showImage, SdkwMachineVariant sdkwMachineVariant) throws RemoteServiceException {
        // A fresh key is built per call, so changes a caller makes to one result never reach later
        // results.
        SdkwKeyData.SdkwKeyDataKey sdkwKeyDataKey = new SdkwKeyData.SdkwKeyDataKey();
        // The third field is null, so callers reading it need to handle null.
        return new KeyDataReturn(SdkwReturnType.OK, sdkwKeyDataKey, null);
    }

    @Override
    public KeyDataReturn setBittings(int cardInstanceId, String bittings, String showImage, SdkwMachineVariant sdkwMachineVariants) throws RemoteServiceException {
        SdkwKeyData.SdkwKeyDataKey sdkwKeyDataKey = new SdkwKeyData.SdkwKeyDataKey();
        return new KeyDataReturn(SdkwReturnType.OK, sdkwKeyDataKey, null);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
