/*
 * Element-level client contract that joins section processing and connect/disconnect with a call
 * that runs one protocol element.
 */
package com.dranolix.ws.cam.svc.client;

import com.dranolix.ws.cam.svc.client.processors.SectionProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public interface RcCamClient extends SectionProcessor, RcCamClientActions
{
    RCElementResult processElement(RCElement element) throws Exception;
}
