/*
 * Recovers the machine after a failed operation: cancels the movement, turns the spindle off,
 * blocks until the shield is closed, then homes the axes.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public class ShProcessorUtils {

	
	
	public static void resetAfterFailure(ShCommands commandsImpl, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) throws Exception {

        // RESET
        
        commandsImpl.reset(actuator);
        // reset prints rather than throws any failure from stop, so the spindle is still switched
        // off.
        commandsImpl.setSpindleActive(actuator, false);        
        
        // wait until shield closed
        RCElement rce = new RCElement(-1, RCElementType.CamRequestWaitUntilShieldClosed, null);
        WaitUntilShieldClosedProcessorSh rcp = new WaitUntilShieldClosedProcessorSh(commandsImpl, actuator, userRequestHandler, machineEventHandler);
        // Runs synchronously, so homing starts only after it returns.
        rcp.processElement(rce);
       
        // HOME
        
        commandsImpl.searchHomePosition(actuator);
	}

}
