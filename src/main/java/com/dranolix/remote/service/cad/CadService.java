/*
 * Contract for key data services: fetch a card instance's key data, or apply bittings and get the
 * resulting key data, both as KeyDataReturn.
 */
package com.dranolix.remote.service.cad;

import com.dranolix.remote.service.RemoteService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public interface CadService extends RemoteService {

    KeyDataReturn getKeyData(int cardInstanceId, String showImage, SdkwMachineVariant sdkwMachineVariants) throws RemoteServiceException;

    KeyDataReturn setBittings(int cardInstanceId, String bittings, String showImage, SdkwMachineVariant sdkwMachineVariants) throws RemoteServiceException;

    /**
     * Redeclared from RemoteService; implementations such as CadFakeService narrow it to throw
     * nothing.
     */
    @Override
    boolean isAvailable() throws RemoteServiceException;

}
