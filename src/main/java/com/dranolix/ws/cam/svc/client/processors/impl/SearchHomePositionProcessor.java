/*
 * Handles a homing request by delegating entirely to doHomingSpecific; the element's id and
 * properties are never read, so the subclass alone builds the result and any exception it throws
 * passes straight to the caller.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public abstract class SearchHomePositionProcessor extends ElementProcessor {

    public SearchHomePositionProcessor(
            AxesBoardCommands axesBoardCommands,
            Actuator actuator,
            SdkwUserRequestHandler userRequestHandler,
            SdkwMachineEventHandler machineEventHandler)
    {
        super(axesBoardCommands, actuator, userRequestHandler, machineEventHandler);
    }
    
    @Override
    public RCElementResult processElement(RCElement element) throws Exception
    {
        return doHomingSpecific();
    }
    
    /**
     * Must return the complete element result, since processElement adds nothing to it.
     */
    protected abstract RCElementResult doHomingSpecific() throws Exception;
    
}
