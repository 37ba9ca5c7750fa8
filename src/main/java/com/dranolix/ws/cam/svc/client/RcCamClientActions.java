/*
 * Connection lifecycle calls, each reporting its outcome as an RCElementResult.
 */
package com.dranolix.ws.cam.svc.client;

import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public interface RcCamClientActions
{
    RCElementResult connect();

    RCElementResult disconnect();
}
