/*
 * Runs a move-to-home element by delegating entirely to the subclass's doMoveToHomeSpecific. The
 * element is not read. A failure is printed and then rethrown to the caller.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public abstract class MoveToHomeProcessor extends ElementProcessor {

	public MoveToHomeProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) throws Exception {

		try{

			return doMoveToHomeSpecific();
			
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}
	
	protected abstract RCElementResult doMoveToHomeSpecific() throws Exception;

}
