/*
 * Simulated CamService that needs no machine: each operation blocks the calling thread for a fixed
 * delay, then reports success. Cut, decode and calibrate also push a PROGRAM_COMPLETED event to
 * the machine event handler before returning. Decode additionally fetches bittings for the card
 * from the current machine context's CAD service. Connection state is a local flag that connect
 * sets and that disconnect and destroy clear, and isConnected combines it with the actuator's open
 * state.
 */
package com.dranolix.remote.service.cam.impl;

import android.util.Log;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyDataFactory;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.handler.sdkw.CustomUserRequestHandler;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.service.WsServiceBase;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventType;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwOperationRequestType;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.client.WsCamClient;
import com.dranolix.ws.cam.client.impl.WsCamClientDefault;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public class CamWsMockService extends WsServiceBase implements CamService, WsCamClient {

    /**
     * Read only by isConnected; the mock never sends anything through the actuator.
     */
    private Actuator actuator;

    /**
     * Starts false; connect sets it, and disconnect and destroy clear it.
     */
    private boolean isMockConnected = false;

    /**
     * Simulated durations in milliseconds: 2000 for connect and disconnect, 8000 for cut, decode
     * and calibration, and 1000 for homing.
     */
    private static final long CONNECT_TIMEOUT = 2 * 1000;
    private static final long DISCONNECT_TIMEOUT = 2 * 1000;
    private static final long CUT_TIMEOUT = 8 * 1000;
    private static final long DECODE_TIMEOUT = 8 * 1000;
    private static final long CALIBRAION_TIMEOUT = 8 * 1000;
    private static final long GOTOHOME_TIMEOUT = 1 * 1000;

    /**
     * Stored through casts in the constructor. Only machineEventHandler is used, to emit the
     * completion events.
     */
    private CustomUserRequestHandler userRequestHandler;
    private CustomMachineEventHandler machineEventHandler;

    private static final String TAG = "CamWsService";

    /**
     * Checks only that a base path was configured; no request is made.
     */
    @Override
    public boolean isAvailable() throws RemoteWsServiceException {
        return getBasePath() != null;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    private boolean isMockConnected() {
        return isMockConnected;
    }

    private void setMockConnected(boolean mockConnected) {
        isMockConnected = mockConnected;
    }

    /**
     * An interrupt ends the wait early and is swallowed, which leaves the thread's interrupt
     * status cleared. The caller then continues as if the full delay had passed.
     */
    private void sleep(long timeout) {
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException ingnored) {
        }
    }

    /**
     * The handlers must be the Custom subclasses, otherwise the casts throw ClassCastException.
     * The machine variant and the persistence manager are accepted but not kept.
     */
    public CamWsMockService(String basePath, Logable logger, Actuator actuator, RCMachineVariant machineVariant,
                            SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler,
                            RCStatusPersistenceManager rcHarwdareSetManager) {
        super(basePath, logger);
        this.actuator = actuator;
        this.machineEventHandler = (CustomMachineEventHandler) machineEventHandler;
        this.userRequestHandler = (CustomUserRequestHandler) userRequestHandler;

    }

    private WsCamClient createClient(String apiPath, Actuator actuator, RCMachineVariant machineVariant,
                                     SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler,
                                     RCStatusPersistenceManager rcHarwdareSetManager) {
        return WsCamClientDefault.createClient(apiPath, "", actuator, machineVariant, userRequestHandler, machineEventHandler, rcHarwdareSetManager);
    }

    @Override
    public void setAccessToken(String token) {
        super.setAccessToken(token);
    }

    @Override
    public void setHeader(final String headerName, final String headerValue) {
    }

    /**
     * Blocks for CONNECT_TIMEOUT, then always reports OK.
     */
    @Override
    public RCElementResult connect() {
        sleep(CONNECT_TIMEOUT);
        setMockConnected(true);
        return RCElementResult.createOk();
    }


    @Override
    public RCElementResult disconnect() {
        sleep(DISCONNECT_TIMEOUT);
        setMockConnected(false);
        return RCElementResult.createOk();
    }

    @Override
    public SdkwReturn cut(RCInputData rcInputData) {
        sleep(CUT_TIMEOUT);
        // After the delay the event is dispatched synchronously on the calling thread, before OK
        // is returned; the input data is never inspected.
        SdkwMachineEvent sdkwMachineEvent = new SdkwMachineEvent(SdkwMachineEventType.PROGRAM_COMPLETED, SdkwOperationRequestType.okOnly, null);
        machineEventHandler.processEvent(sdkwMachineEvent);
        return new SdkwReturn(SdkwReturnType.OK);
    }

    /**
     * Cut parameters are ignored.
     */
    @Override
    public SdkwReturn cut(RCInputData rcInputData, CutParametersInput cutParametersInput) {
        return cut(rcInputData);
    }

    @Override
    public SdkwReturn decode(RCInputData rcInputData) {
        sleep(DECODE_TIMEOUT);
        // As in cut, completion is signalled before the bittings are looked up.
        SdkwMachineEvent sdkwMachineEvent = new SdkwMachineEvent(SdkwMachineEventType.PROGRAM_COMPLETED, SdkwOperationRequestType.okOnly, null);
        machineEventHandler.processEvent(sdkwMachineEvent);
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        String bittings = null;
        try {
            // The lookup uses the card instance id, a fixed "400,400" size and the variant
            // converted by name to SdkwMachineVariant. valueOf throws if no constant has that
            // name.
            bittings = KeyDataFactory.create(machineContext.getServices().getCadService()
                    .getKeyData(rcInputData.getCardInstanceId(), "400,400", SdkwMachineVariant.valueOf(rcInputData.getVariant().toString())))
                    .getBittings();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        // When the lookup threw RemoteServiceException, the status is still OK but the data is
        // null.
        SdkwReturn sdkwReturn = new SdkwReturn(SdkwReturnType.OK);
        sdkwReturn.setData(bittings);
        return sdkwReturn;
    }

    @Override
    public boolean canCalibrate() {
        return true;    //TODO implementare, cabiare specifica sdkwT
    }

    @Override
    public SdkwReturn calibrate(RCInputData rcInputData) {
        sleep(CALIBRAION_TIMEOUT);
        machineEventHandler.processEvent(new SdkwMachineEvent(SdkwMachineEventType.PROGRAM_COMPLETED, SdkwOperationRequestType.okOnly, null));
        return new SdkwReturn(SdkwReturnType.OK);
    }

    @Override
    public void setMachineData(String machineData) {

    }

    @Override
    public SdkwReturn getJawInfoList(RCInputData rcInputData) {
        Log.d(TAG, "getJawInfoList: " + rcInputData.toString());
        String data = "";

        // Only the M1001StdClean variant gets the fixed comma-separated list. Every other variant
        // gets an empty string, still with OK.
        if (rcInputData.getVariant() == RCMachineVariant.M1001StdClean) {
            data += "LQ:Q:true,LN:N:true,LM:M:false,C47:C47:true,LH:H:false,LJ:J:false,LS:S:false,LK:K:false,C02:C02:false,C03:C03:false,C04:C04:false,C05:C05:false,C06:C06:false,C07:C07:false,C08:C08:false,C09:C09:false,C11:C11:false,C12:C12:false,C13:C13:false,C15:C15:false,C16:C16:false,C18:C18:false,C19:C19:false,C20:C20:false,C21:C21:false,C22:C22:false,C24:C24:false,C27:C27:false,C28:C28:false,C31:C31:false,C32:C32:false,C35:C35:false,C36:C36:false,C37:C37:false,C39:C39:false,C42:C42:false,C43:C43:false,C46:C46:false,C48:C48:false,C49:C49:false,C50:C50:false,C51:C51:false,C52:C52:false,C53:C53:false,C55:C55:false,C58:C58:false,C59:C59:false,C60:C60:false,C62:C62:false,C64:C64:false"; //TODO prendere informazioni
        }

        SdkwReturn sdkwReturn = new SdkwReturn(SdkwReturnType.OK);
        sdkwReturn.setData(data);
        return sdkwReturn;
    }


    /**
     * Pause, resume, stop and both spindle commands succeed at once and leave the connection flag
     * untouched.
     */
    @Override
    public SdkwReturnType pause() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType resume() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType stop() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType goToHome() {
        sleep(GOTOHOME_TIMEOUT);
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType goSpindleOff() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType goSpindleOn() {
        return SdkwReturnType.OK;
    }

    /**
     * True only while the actuator is open and connect has run more recently than disconnect or
     * destroy.
     */
    @Override
    public boolean isConnected() {
        return actuator.isOpen() && isMockConnected();
    }

    /**
     * Runs the base teardown, then clears the flag, so isConnected returns false afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();
        setMockConnected(false);
    }


}
