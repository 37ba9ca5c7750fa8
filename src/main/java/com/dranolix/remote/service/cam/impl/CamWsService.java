/*
 * CamService that forwards every operation to a WsCamClient built in the constructor from the same
 * base path, actuator, machine variant and handlers. Cut, decode, calibrate and jaw-info requests
 * are sent only while the actuator is open; otherwise they return MISSING_CONNECTION without
 * contacting the client. Pause, resume, stop, homing and spindle commands are forwarded with no
 * such check. Connection status comes from the actuator alone, and destroy disconnects the client
 * only while the actuator is still open.
 */
package com.dranolix.remote.service.cam.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.WsServiceBase;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.client.WsCamClient;
import com.dranolix.ws.cam.client.impl.WsCamClientDefault;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.logging.Level;

public class CamWsService extends WsServiceBase implements CamService, WsCamClient {

    private static final String TAG = "CamWsService";

    private Actuator actuator;

    /**
     * Built once in the constructor and used for every call. It also receives the access token and
     * the headers set on this service.
     */
    private final WsCamClient client;

    @Override
    protected String getTAG() {
        return TAG;
    }


    public CamWsService(String basePath, Logable logger, Actuator actuator, RCMachineVariant machineVariant,
                        SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler, RCStatusPersistenceManager rcHarwdareSetManager) {
        super(basePath, logger);
        this.actuator = actuator;
        this.client = createClient(basePath, actuator, machineVariant, userRequestHandler, machineEventHandler, rcHarwdareSetManager);
    }

    private WsCamClient createClient(String apiPath, Actuator actuator, RCMachineVariant machineVariant,
                                     SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler, RCStatusPersistenceManager rcHarwdareSetManager) {
        return WsCamClientDefault.createClient(apiPath, "", actuator, machineVariant, userRequestHandler, machineEventHandler, rcHarwdareSetManager);
    }

    /**
     * Stores the token in the base service and also passes it to the client, so both hold the same
     * token.
     */
    @Override
    public void setAccessToken(String token) {
        super.setAccessToken(token);
        client.setAccessToken(token);
    }

    /**
     * Headers go only to the client, not to the base service.
     */
    @Override
    public void setHeader(final String headerName, final String headerValue) {
        client.setHeader(headerName, headerValue);
    }

    @Override
    public RCElementResult connect() {
        return client.connect();
    }


    /**
     * Any exception thrown by the client is printed and turned into a GENERIC_ERROR result instead
     * of propagating to the caller.
     */
    @Override
    public RCElementResult disconnect() {
        try {
            if (client != null) {
                return client.disconnect();
            } else {
                return RCElementResult.createOk();
            }
        } catch (Exception e) {
            e.printStackTrace();
            RCElementResult rcElementResult = new RCElementResult();
            rcElementResult.setReturnType(SdkwReturnType.GENERIC_ERROR);
            return rcElementResult;
        }
    }

    @Override
    public SdkwReturn cut(RCInputData rcInputData) {
        // Only cut logs a warning when the actuator is closed; decode, calibrate and jaw info
        // return MISSING_CONNECTION without logging.
        if (actuator.isOpen()) {
            return client.cut(rcInputData);
        } else {
            LogListener.logMessage(Level.WARNING, "CUT: BT non raggiungibile");
            return new SdkwReturn(SdkwReturnType.MISSING_CONNECTION);
        }
    }

    /**
     * Cut parameters are ignored, and the plain cut is used.
     */
    @Override
    public SdkwReturn cut(RCInputData rcInputData, CutParametersInput cutParametersInput ) {
        return cut(rcInputData);
    }

    @Override
    public SdkwReturn decode(RCInputData rcInputData) {
        if (actuator.isOpen()) {
            return client.decode(rcInputData);
        } else {
            return new SdkwReturn(SdkwReturnType.MISSING_CONNECTION);
        }
    }

    @Override
    public SdkwReturn calibrate(RCInputData rcInputData) {
        if (actuator.isOpen()) {
            return client.calibrate(rcInputData);
        } else {
            return new SdkwReturn(SdkwReturnType.MISSING_CONNECTION);
        }
    }

    @Override
    public SdkwReturn getJawInfoList(RCInputData rcInputData) {
        logDebug(TAG, "getJawInfoListato: " + rcInputData.toString());

        if (actuator.isOpen()) {
            return client.getJawInfoList(rcInputData);
        } else {
            return new SdkwReturn(SdkwReturnType.MISSING_CONNECTION);
        }
    }

    /**
     * Not gated on the actuator, unlike the job operations above.
     */
    @Override
    public SdkwReturnType pause() {
        return client.pause();
    }

    @Override
    public SdkwReturnType resume() {
        return client.resume();
    }

    @Override
    public SdkwReturnType stop() {
        return client.stop();
    }

    @Override
    public SdkwReturnType goToHome() {
        return client.goToHome();
    }

    @Override
    public SdkwReturnType goSpindleOff() {
        return client.goSpindleOff();
    }

    @Override
    public SdkwReturnType goSpindleOn() {
        return client.goSpindleOn();
    }

    /**
     * Reflects only the actuator's open state, not whether connect succeeded.
     */
    @Override
    public boolean isConnected() {
        return actuator.isOpen();
    }

    /**
     * Disconnects the client only while the actuator is open, and ignores the disconnect result.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (client != null && isConnected()) {
            client.disconnect();
        }
    }

    @Override
    public boolean canCalibrate() {
        return true;    //TODO implementare, cabiare specifica sdkwT
    }

    @Override
    public void setMachineData(String machineData) {

    }

}
