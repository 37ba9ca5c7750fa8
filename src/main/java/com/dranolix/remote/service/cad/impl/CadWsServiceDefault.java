/*
 * Wraps a CadWsService so that each remote call first refreshes the access token and headers from
 * the providers. Key-data and bitting calls also forward the provider's machine data. A
 * RemoteWsServiceException from the wrapped service is handed to the base class's
 * checkRomoteServiceException and then rethrown unchanged. getInfo uses isAvailable as a gate and
 * returns null when the service reports it is unavailable.
 */
package com.dranolix.remote.service.cad.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.service.WsServiceDefaultBase;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cad.svc.KeyDataReturn;

/**
 * Implementation of the {@link com.dranolix.remote.service.cad.CadService} interface.<br>
 * Responsible for calling the concrete implementation of the CadService,
 * update the access token, header params and the machine data.
 */
public class CadWsServiceDefault extends WsServiceDefaultBase implements CadService {

    private final static String TAG = CadWsServiceDefault.class.getSimpleName();

    private CadWsService cadWsService;

    public CadWsServiceDefault(CadWsService cadWsService, TokenProvider tokenProvider, HeaderProvider headerProvider, MachineDataProvider machineDataProvider, Logable logger) {
        super(tokenProvider, headerProvider, machineDataProvider, logger);
        this.cadWsService = cadWsService;
        // The token is pushed once at construction, without a connectivity check, so
        // tokenProvider.getToken() must return a non-null token here.
        this.cadWsService.setAccessToken(tokenProvider.getToken().getToken());
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void updateTokenAndHeader() {
        // When no connection is detected, the token and headers set by the previous update stay in
        // place.
        if (InternetConnectionUtil.isConnectingToInternet()) {
            cadWsService.setAccessToken(tokenProvider.getToken().getToken());
            // The header map is fetched from the provider again on each lookup, and each entry
            // becomes a default header on the wrapped client.
            if (headerProvider != null && headerProvider.getHeaders() != null) {
                for (String key : headerProvider.getHeaders().keySet()) {
                    cadWsService.setHeader(key, headerProvider.getHeaders().get(key));
                }
            }
        }
    }

    @Override
    public void updateMachineData() {
        cadWsService.setMachineData(machineDataProvider.getMachineData());
    }

    @Override
    public boolean isAvailable() throws RemoteWsServiceException {
        updateTokenAndHeader();
        try {
            // Only RemoteWsServiceException is intercepted, and it is rethrown after the check;
            // other exceptions propagate directly.
            return cadWsService.isAvailable();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public WsInfoBean getInfo() throws RemoteWsServiceException {
        // isAvailable refreshes the token and headers first, so the info request goes out with
        // current credentials.
        if (isAvailable()) {
            return cadWsService.getInfo();
        }
        return null;
    }

    @Override
    public KeyDataReturn getKeyData(int cardInstanceId, String imageDataOption, SdkwMachineVariant sdkwMachineVariant) throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            // Other RemoteServiceException subtypes skip the catch and reach the caller without
            // the base-class check.
            return cadWsService.getKeyData(cardInstanceId, imageDataOption, sdkwMachineVariant);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public KeyDataReturn setBittings(int cardId, String bittings, String imageDataOption, SdkwMachineVariant sdkwMachineVariant) throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return cadWsService.setBittings(cardId, bittings, imageDataOption, sdkwMachineVariant);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public void destroy() {
        // Only the wrapped service is destroyed, and it cannot send requests afterwards, so this
        // wrapper cannot either.
        cadWsService.destroy();
    }

}
