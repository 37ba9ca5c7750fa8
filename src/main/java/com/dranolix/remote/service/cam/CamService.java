/*
 * Contract for driving a remote machine. Cut, decode, calibrate and jaw-info requests take
 * RCInputData and answer with an SdkwReturn. Pause, resume, stop, homing and spindle controls
 * answer with only an SdkwReturnType status. Because it extends WsCamClient and RemoteService,
 * every implementation must also provide their members, and isAvailable may throw
 * RemoteServiceException.
 */
package com.dranolix.remote.service.cam;

import com.dranolix.remote.service.RemoteService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.client.WsCamClient;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

public interface CamService extends WsCamClient, RemoteService {
    SdkwReturn cut(RCInputData rcInputData);

    SdkwReturn cut(RCInputData rcInputData, CutParametersInput cutParametersInput);

    SdkwReturn decode(RCInputData rcInputData);

    SdkwReturn calibrate(RCInputData rcInputData);

    SdkwReturn getJawInfoList(RCInputData rcInputData);

    SdkwReturnType pause();

    SdkwReturnType resume();

    SdkwReturnType stop();

    SdkwReturnType goToHome();

    SdkwReturnType goSpindleOff();

    SdkwReturnType goSpindleOn();

    boolean isConnected();

    boolean canCalibrate();

    boolean isAvailable() throws RemoteServiceException;
}
