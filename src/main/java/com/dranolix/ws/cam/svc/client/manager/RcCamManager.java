/*
 * Commands steer a job already running and return only a return type. Actions that take
 * RCInputData return a full SdkwReturn, while the homing and spindle actions return only a return
 * type.
 */
package com.dranolix.ws.cam.svc.client.manager;

import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

/**
 * Defines all the services exposed by the CAM system.
 */
public interface RcCamManager
{
    //***********************************************************
    //                          COMMANDS
    //***********************************************************
    SdkwReturnType pause();

    SdkwReturnType resume();

    SdkwReturnType stop();

    //***********************************************************
    //                          ACTIONS
    //***********************************************************
    // General
    SdkwReturn calibrate(RCInputData input);

    SdkwReturnType goToHome();

    SdkwReturnType goSpindleOn();

    SdkwReturnType goSpindleOff();

    // Informations
    SdkwReturn getJawInfoList(RCInputData input);

    // Cuts
    SdkwReturn cut(RCInputData input);

    SdkwReturn decode(RCInputData input);
}
