/*
 * Reads the single spindleActive flag from an element and hands it to setSpindleActiveSpecific,
 * whose result is returned as is. A flag that is missing or fails to convert yields
 * ERROR_RC_CLIENT_INVALID_ELEMENT before the subclass is called.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public abstract class SetSpindleActiveProcessor extends ElementProcessor {

    /*
     * Constructor
     */
    
    public SetSpindleActiveProcessor(
            AxesBoardCommands axesBoardCommands,
            Actuator actuator,
            SdkwUserRequestHandler userRequestHandler,
            SdkwMachineEventHandler machineEventHandler)
    {
        super(axesBoardCommands, actuator, userRequestHandler, machineEventHandler);
    }

    /*
     * (overriding) ElementProcessor
     */
    
    @Override
    public RCElementResult processElement(RCElement element) throws Exception {
        
        // Get data :
        
        Boolean spindleActive;
        
        // The IllegalArgumentException from this conversion is the only exception caught;
        // exceptions from the subclass call below propagate out of processElement.
        try {
            spindleActive = RCElementPropertyUtil.getBoolean(
                    element.getProperties(), 
                    RCElementType.RCElementProperty.spindleActive
            );
        } catch(IllegalArgumentException ex) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // A missing property arrives as null and has to be rejected here, because the hook takes a
        // primitive boolean and unboxing null would throw.
        if (spindleActive == null) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        return setSpindleActiveSpecific(spindleActive);
        
    }
    
    /*
     * To be implemented by specific processor
     */
    
    protected abstract RCElementResult setSpindleActiveSpecific(boolean spindleActive) throws Exception;
    
}
