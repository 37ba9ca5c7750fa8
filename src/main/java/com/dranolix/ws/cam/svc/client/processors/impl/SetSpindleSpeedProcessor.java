/*
 * Reads the nominalRpm property, passes it through the subclass's limitSpindleRpm, then applies
 * the limited value with setSpindleSpeedSpecific. Missing or unconvertible input yields
 * ERROR_RC_CLIENT_INVALID_ELEMENT; an exception while limiting or setting becomes
 * ERROR_RC_CLIENT_COMMAND_FAILED, so processElement declares no checked exception.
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

public abstract class SetSpindleSpeedProcessor extends ElementProcessor {

    /*
     * Constructor
     */
    
    public SetSpindleSpeedProcessor(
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
    public RCElementResult processElement(RCElement element) {
        
        // Get data :
        
        Integer nominalRpm;
        try {
            nominalRpm = RCElementPropertyUtil.getInteger(element.getProperties(), RCElementType.RCElementProperty.nominalRpm);
        } catch(IllegalArgumentException ex) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // Rejected here because both hooks take a primitive int, and unboxing null would throw.
        if (nominalRpm == null)
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        
        try {
	        // Limiting runs first, so the setter only ever receives the value limitSpindleRpm
	        // returns, never the raw request. The catch is on Exception, so runtime exceptions
	        // from either hook are turned into the command-failed result too.
	        return setSpindleSpeedSpecific(limitSpindleRpm(nominalRpm));
	    } catch (Exception e) {
	        return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
	    }
    }
    
    /*
     * To be implemented by specific processor
     */
    
	protected abstract int limitSpindleRpm(int nominalRpm) throws Exception;
	/**
	 * Declares no checked exception, but anything it throws is still caught by processElement.
	 */
	protected abstract RCElementResult setSpindleSpeedSpecific(int limitedSpindleRpm);
	
}
