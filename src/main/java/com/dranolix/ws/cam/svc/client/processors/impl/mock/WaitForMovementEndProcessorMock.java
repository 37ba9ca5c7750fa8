/*
 * Replaces the wait of WaitForMovementEndProcessor with a fixed 10 ms pause, then passes a line
 * naming the timeout to the actuator's tx method; the timeout never changes the pause.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitForMovementEndProcessor;

public class WaitForMovementEndProcessorMock extends WaitForMovementEndProcessor {
	public WaitForMovementEndProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	public void waitForMovementEnd(Integer timeout) throws Exception {
		try{
			// An interrupt ends the pause early and is swallowed, and since sleep clears the
			// interrupt flag when it throws, the thread does not stay marked as interrupted.
			Thread.sleep(10);
		}
		catch(InterruptedException e){
		}
		getActuator().tx("[Wait for movement end. Timeout = "+timeout+"]");
	}
}
