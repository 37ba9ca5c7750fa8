/*
 * Sends the element's data property to the actuator with tx and returns the reply. On an ok
 * actuator return the last character of the reply, its ending separator, is cut off and the rest
 * becomes the data of an ok CNC answer; a seven-character reply, for example, yields its first six
 * characters. Any other return type yields ERROR_RC_CLIENT_COMMAND_FAILED.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.util.RCAnswerUtil;
import com.dranolix.ws.cam.svc.protocol.RCCncReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

/**
 * Concrete, unlike its neighbours: it talks to the actuator itself instead of leaving the work to
 * a subclass hook.
 */
public class ReadValueProcessor extends ElementProcessor {

    public ReadValueProcessor(
            AxesBoardCommands axesBoardCommands,
            Actuator actuator,
            SdkwUserRequestHandler userRequestHandler,
            SdkwMachineEventHandler machineEventHandler)
    {
        super(axesBoardCommands, actuator, userRequestHandler, machineEventHandler);
    }

    @Override
    public RCElementResult processElement(RCElement element) {
        
        // Get data :
        
        String data;
        // Only an IllegalArgumentException from this read turns into
        // ERROR_RC_CLIENT_INVALID_ELEMENT.
        try {
            data = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.data);
        } catch(IllegalArgumentException ex) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }

	// Execute :
	ActuatorReturn actuatorReturn = getActuator().tx(data);
        // If OK :
        if (ActuatorReturnType.ok == actuatorReturn.getType()) {
			// Actuator return shall be removed from included ending separator :
			String responseData = actuatorReturn.getData().substring(0,actuatorReturn.getData().length()-1);
        	// Return "ok" with actuator return data :
	        return RCElementResult.createOk(
	                	RCAnswerUtil.createCncInstructionAnswer(
	                			element.getId(), 
	                			RCCncReturnType.ok, 
	                			responseData));
        // If Error :
        } else {
	        // Unlike a null read in the other processors, this failure carries no CNC answer and
	        // is not wrapped as ok.
	        return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
        }
    }
}
