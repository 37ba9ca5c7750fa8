/*
 * Implements CamService on top of a KLRemoteClientExtendedInterface by turning each operation into
 * a short sequence of client calls. Cut and decode first stop whatever is running, and an already
 * stopped machine counts as success. They then load the key by card instance id and set or read
 * its bittings, halting at the first step that does not return OK. The last status reached goes
 * through checkReturnType and is wrapped in an SdkwReturn. Calibration instead forwards a JSON
 * request built from the colon-separated operation data, while pause, resume, stop and homing pass
 * straight through to the client.
 */
package com.dranolix.remote.service.cam.impl;

import android.util.Log;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.SdkwServiceBase;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

import java.util.Arrays;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CamSdkwService extends SdkwServiceBase implements CamService {

    private static final String TAG = "CamSdkwService";

    @Override
    protected String getTAG() {
        return TAG;
    }

    public CamSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
        super(client, logger);
    }

    /**
     * Wraps the client's bare status in an RCElementResult, the type connect() also returns in the
     * web-service implementations.
     */
    @Override
    public RCElementResult connect() {
        SdkwReturnType sdkwReturnType = getClient().connect();
        RCElementResult result = new RCElementResult();
        result.setReturnType(sdkwReturnType);
        return result;
    }

    @Override
    public RCElementResult disconnect() {
        SdkwReturnType sdkwReturnType = getClient().disconnect();
        RCElementResult result = new RCElementResult();
        result.setReturnType(sdkwReturnType);
        return result;
    }

    /**
     * Falls back to the parameterless cut when the parameters are null or fail to serialize.
     * Otherwise it runs the same stop, load and set-bittings sequence, but hands the JSON to
     * cutCurrentKey.
     */
    @Override
    public SdkwReturn cut(RCInputData rcInputData, CutParametersInput cutParametersInput) {
        if (cutParametersInput == null) {
            return cut(rcInputData);
        }
        String cutParametersJson = cutParametersInput.getJson();
        if (cutParametersJson == null) {
            return cut(rcInputData);
        }
        SdkwReturnType sdkwReturnType = stopCurrentOperation();
        if (sdkwReturnType == SdkwReturnType.OK) {
            // The card instance id is concatenated into text, so a null id is sent as "null".
            sdkwReturnType = getClient().loadCurrentKey((rcInputData.getCardInstanceId()) + "");
            if (sdkwReturnType == SdkwReturnType.OK) {
                sdkwReturnType = getClient().setBittings(rcInputData.getBittings());
                if (sdkwReturnType == SdkwReturnType.OK) {
                    sdkwReturnType = getClient().cutCurrentKey(cutParametersJson);
                }
            } else {
                // Only a failed key load logs a warning; failures of stop, setBittings or the cut
                // itself show up only in the returned status.
                LogListener.logMessage(Level.WARNING, "Errore nel caricamento della chiave");
            }
        }
        // Receives whichever status the sequence ended with: OK, or the first failing step's
        // status.
        checkReturnType(sdkwReturnType);

        SdkwReturn sdkwReturn = new SdkwReturn();
        sdkwReturn.setSdkwReturnType(sdkwReturnType);
        return sdkwReturn;
    }

    @Override
    public SdkwReturn cut(RCInputData rcInputData) {
        // Each step runs only if the previous one returned OK, so the result is either the status
        // from cutCurrentKey or the first failure.
        SdkwReturnType sdkwReturnType = stopCurrentOperation();
        if (sdkwReturnType == SdkwReturnType.OK) {
            sdkwReturnType = getClient().loadCurrentKey((rcInputData.getCardInstanceId()) + "");
            if (sdkwReturnType == SdkwReturnType.OK) {
                sdkwReturnType = getClient().setBittings(rcInputData.getBittings());
                if (sdkwReturnType == SdkwReturnType.OK) {
                    sdkwReturnType = getClient().cutCurrentKey();
                }
            }
        }
        checkReturnType(sdkwReturnType);
        SdkwReturn sdkwReturn = new SdkwReturn();
        sdkwReturn.setSdkwReturnType(sdkwReturnType);
        return sdkwReturn;
    }

    @Override
    public SdkwReturn decode(RCInputData rcInputData) {
        SdkwReturnType sdkwReturnType = stopCurrentOperation();
        // Stays null unless stop, load and decode all return OK, so bittings accompany only a
        // successful status.
        String bittings = null;
        if (sdkwReturnType == SdkwReturnType.OK) {
            sdkwReturnType = getClient().loadCurrentKey((rcInputData.getCardInstanceId()) + "");
            if (sdkwReturnType == SdkwReturnType.OK) {
                sdkwReturnType = getClient().decodeCurrentKey();
                if (sdkwReturnType == SdkwReturnType.OK) {
                    bittings = getClient().getBittings();
                }
            }
        }
        checkReturnType(sdkwReturnType);

        SdkwReturn sdkwReturn = new SdkwReturn();
        sdkwReturn.setSdkwReturnType(sdkwReturnType);
        sdkwReturn.setData(bittings);
        return sdkwReturn;
    }

    /**
     * The SDK path reports that it cannot calibrate, whereas CamWsService and CamWsMockService
     * return true.
     */
    @Override
    public boolean canCalibrate() {
        return false;    //TODO implementare, cabiare specifica sdkwT
    }

    /*
     * operationData has the form "REQUEST:arg:..."; the first part names the remote request
     */
    @Override
    public SdkwReturn calibrate(RCInputData rcInputData) {
        SdkwReturn sdkwReturn = new SdkwReturn();
        String operationData = rcInputData.getOperationData();
        if (operationData != null) {
            String[] opData = operationData.split(":");
            // valueOf throws IllegalArgumentException when the first part is not a constant name,
            // so such input leaves the method by exception rather than by the error return below.
            KLRemoteAvailableRequest klRemoteAvailableRequest = KLRemoteAvailableRequest.valueOf(opData[0]);
            if (klRemoteAvailableRequest != null) {

                JSONObject requestJson = new JSONObject();
                try {
                    requestJson.put("request", opData[0]);
                    // For operationData "REQ:5", where REQ names a constant, the request becomes
                    // {"request":"REQ","operationData":["REQ","5"]}. The whole split array,
                    // request name included, goes into operationData.
                    requestJson.put("operationData", new JSONArray(Arrays.asList(opData)));
                    String requestJsonStr = requestJson.toString();
                    SdkwReturnType sdkwReturnType = getClient().processRequest(klRemoteAvailableRequest.name(), requestJsonStr);
                    sdkwReturn.setSdkwReturnType(sdkwReturnType);
                    checkReturnType(sdkwReturnType);
                    return sdkwReturn;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when operationData is null or building the JSON threw JSONException.
        sdkwReturn.setSdkwReturnType(SdkwReturnType.GENERIC_ERROR);
        return sdkwReturn;
    }

    @Override
    public SdkwReturn getJawInfoList(RCInputData rcInputData) {
        Log.d(TAG, "getJawInfoList: " + rcInputData.toString());
        return null;
    }


    @Override
    public SdkwReturnType pause() {
        return getClient().pauseCurrentOperation();
    }

    @Override
    public SdkwReturnType resume() {
        return getClient().resumeCurrentOperation();
    }

    /**
     * Also called by stopCurrentOperation and goToHome to halt the running job.
     */
    @Override
    public SdkwReturnType stop() {
        return getClient().stopCurrentOperation();
    }

    /**
     * Ignores the status of stop, so homing is attempted even when stopping fails.
     */
    @Override
    public SdkwReturnType goToHome() {
        this.stop();
        return getClient().goToHome();
    }

    @Override
    public SdkwReturnType goSpindleOff() {
        return SdkwReturnType.NOT_YET_IMPLEMENTED;
    }

    @Override
    public SdkwReturnType goSpindleOn() {
        return SdkwReturnType.NOT_YET_IMPLEMENTED;
    }

    @Override
    public boolean isConnected() {
        return getClient().isConnected();
    }

    /**
     * Maps ERROR_MACHINE_IS_STOPPED to OK, so a machine that is already idle does not block cut or
     * decode. Any other failure is returned unchanged and ends the caller's sequence.
     */
    private SdkwReturnType stopCurrentOperation() {
        SdkwReturnType sdkwReturnType = stop();
        Log.d(getClass().getSimpleName(), "stopCurrentOperation: " + sdkwReturnType.toString());
        if (sdkwReturnType == SdkwReturnType.ERROR_MACHINE_IS_STOPPED) {
            sdkwReturnType = SdkwReturnType.OK;
        }

        return sdkwReturnType;
    }

    @Override
    public void setAccessToken(String token) {
    }

    @Override
    public void setHeader(final String headerName, final String headerValue) {
    }
}
