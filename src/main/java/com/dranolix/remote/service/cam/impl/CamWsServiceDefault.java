/*
 * Wraps a CamWsService client so that each machine operation first refreshes its credentials and
 * each authorization failure invalidates the stored token. Most operations call
 * updateTokenAndHeader, forward to the wrapped client, then pass the returned status to one of
 * three check helpers that call the inherited invalidateToken on NOT_AUTHORIZED. calibrate and
 * getJawInfoList also invalidate on GENERIC_ERROR. The constructor reads tokenProvider.getToken()
 * at once, so a token must already exist when the object is built.
 */
package com.dranolix.remote.service.cam.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.service.WsServiceDefaultBase;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

public class CamWsServiceDefault extends WsServiceDefaultBase implements CamService {

    private static final String TAG = CamWsServiceDefault.class.getSimpleName();

    /**
     * The client that receives every forwarded call; its token and headers are overwritten by
     * updateTokenAndHeader before most calls.
     */
    private CamWsService camWsService;

    public CamWsServiceDefault(CamWsService camWsService, TokenProvider tokenProvider,
                               HeaderProvider headerProvider, MachineDataProvider machineDataProvider, Logable logger) {
        super(tokenProvider, headerProvider, machineDataProvider, logger);
        this.camWsService = camWsService;
        // Runs whatever the network state, unlike updateTokenAndHeader, and a null token object
        // from the provider fails here with a NullPointerException.
        this.camWsService.setAccessToken(tokenProvider.getToken().getToken());
    }

    @Override
    public void updateMachineData() {
    }

    @Override
    public void updateTokenAndHeader() {
        // When offline, nothing is pushed and the client keeps whatever token and headers it last
        // had.
        if (InternetConnectionUtil.isConnectingToInternet()) {
            this.camWsService.setAccessToken(tokenProvider.getToken().getToken());
            // A null provider or null header map skips only the headers; the token above has
            // already been updated.
            if (headerProvider != null && headerProvider.getHeaders() != null) {
                for (String s : headerProvider.getHeaders().keySet()) {
                    this.camWsService.setHeader(s, headerProvider.getHeaders().get(s));
                }
            }
        }
    }


    @Override
    public void setAccessToken(final String accessToken) {
        this.camWsService.setAccessToken(accessToken);
    }

    @Override
    public void setHeader(final String key, final String header) {
        this.camWsService.setHeader(key, header);
    }

    @Override
    public boolean isAvailable() throws RemoteWsServiceException {
        updateTokenAndHeader();
        // The exception is passed to checkRomoteServiceException and then rethrown unchanged, so
        // callers still see the failure.
        try {
            return this.camWsService.isAvailable();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }


    @Override
    public WsInfoBean getInfo() throws RemoteWsServiceException {
        // Token refresh happens inside isAvailable; an unavailable service yields null, not an
        // exception.
        if (isAvailable()) {
            return this.camWsService.getInfo();
        } else {
            return null;
        }
    }

    @Override
    public void destroy() {
        this.camWsService.destroy();
    }

    @Override
    public boolean isConnected() {
        updateTokenAndHeader();
        return camWsService.isConnected();
    }

    @Override
    public boolean canCalibrate() {
        updateTokenAndHeader();
        return camWsService.canCalibrate();
    }

    @Override
    public RCElementResult connect() {
        updateTokenAndHeader();
        RCElementResult ret = camWsService.connect();
        // The result is dereferenced without a null check, so a null result from connect throws
        // here.
        checkRCElementResult(ret);
        return ret;
    }

    @Override
    public RCElementResult disconnect() {
        updateTokenAndHeader();
        RCElementResult ret = camWsService.disconnect();
        checkRCElementResult(ret);
        return ret;
    }

    @Override
    public SdkwReturn cut(RCInputData initialData) {
        updateTokenAndHeader();
        SdkwReturn sr = camWsService.cut(initialData);
        checkSdkwReturn(sr);
        return sr;
    }

    /**
     * cutParametersInput is not used; the call behaves exactly like the one-argument cut.
     */
    @Override
    public SdkwReturn cut(RCInputData initialData, CutParametersInput cutParametersInput) {
        return cut(initialData);
    }

    @Override
    public SdkwReturn decode(RCInputData initialData) {
        updateTokenAndHeader();
        SdkwReturn sr = camWsService.decode(initialData);
        checkSdkwReturn(sr);
        return sr;

    }

    @Override
    public SdkwReturn calibrate(RCInputData initialData) {
        updateTokenAndHeader();
        SdkwReturn sr = camWsService.calibrate(initialData);
        checkSdkwReturn(sr);
        // NOT_AUTHORIZED was handled by checkSdkwReturn; the two values are distinct, so a single
        // result invalidates the token at most once.
        if (sr.getSdkwReturnType() == SdkwReturnType.GENERIC_ERROR) {
            invalidateToken();
        }
        return sr;
    }

    @Override
    public SdkwReturn getJawInfoList(RCInputData initialData) {
        // initialData.toString() is evaluated first, so a null argument throws before any token
        // refresh or remote call.
        logDebug(TAG, "getJawInfoList: " + initialData.toString());
        updateTokenAndHeader();
        SdkwReturn sr = camWsService.getJawInfoList(initialData);
        checkSdkwReturn(sr);
        if (sr.getSdkwReturnType() == SdkwReturnType.GENERIC_ERROR) {
            invalidateToken();
        }
        return sr;
    }

    @Override
    public SdkwReturnType pause() {
        updateTokenAndHeader();
        SdkwReturnType ret = camWsService.pause();
        checkSdkwReturnType(ret);
        return ret;
    }

    @Override
    public SdkwReturnType resume() {
        updateTokenAndHeader();
        SdkwReturnType ret = camWsService.resume();
        checkSdkwReturnType(ret);
        return ret;
    }

    @Override
    public SdkwReturnType stop() {
        updateTokenAndHeader();
        SdkwReturnType ret = camWsService.stop();
        checkSdkwReturnType(ret);
        return ret;
    }

    @Override
    public SdkwReturnType goToHome() {
        updateTokenAndHeader();
        SdkwReturnType ret = camWsService.goToHome();
        checkSdkwReturnType(ret);
        return ret;
    }

    @Override
    public SdkwReturnType goSpindleOff() {
        updateTokenAndHeader();
        SdkwReturnType ret = camWsService.goSpindleOff();
        checkSdkwReturnType(ret);
        return ret;
    }

    @Override
    public SdkwReturnType goSpindleOn() {
        updateTokenAndHeader();
        SdkwReturnType ret = camWsService.goSpindleOn();
        checkSdkwReturnType(ret);
        return ret;
    }


    /**
     * The three helpers react only to NOT_AUTHORIZED; all other statuses, errors included, leave
     * the token alone.
     */
    private void checkRCElementResult(RCElementResult ret) {
        if (ret.getReturnType() == SdkwReturnType.NOT_AUTHORIZED) {
            invalidateToken();
        }
    }

    private void checkSdkwReturnType(SdkwReturnType ret) {
        // A null status compares unequal and is ignored, whereas the other two helpers dereference
        // their argument and throw on null.
        if (ret == SdkwReturnType.NOT_AUTHORIZED) {
            invalidateToken();
        }
    }

    private void checkSdkwReturn(SdkwReturn ret) {
        if (ret.getSdkwReturnType() == SdkwReturnType.NOT_AUTHORIZED) {
            invalidateToken();
        }
    }

    @Override
	protected String getTAG() {
		return TAG;
	}

}
