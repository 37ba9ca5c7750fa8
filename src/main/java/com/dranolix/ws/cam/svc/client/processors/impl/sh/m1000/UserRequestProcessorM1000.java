/*
 * Handles a negative user answer on the M1000 by sending the machine home through
 * ShM1000Commands.moveToHome, which lifts Z before moving X and Y together.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.ws.cam.svc.client.processors.impl.UserRequestProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShProcessorUtils;

public class UserRequestProcessorM1000 extends UserRequestProcessor {

	public UserRequestProcessorM1000(ShM1000Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected void manageNegativeResponse(SdkwUserRequestReturn ret) throws Exception {
		ShM1000Commands shCommands = (ShM1000Commands)commands;
		
		try {
			shCommands.moveToHome(getActuator());
		} catch (Exception e) {
			// A failed move resets the board through ShProcessorUtils and then rethrows the same
			// exception, so the failure still reaches the caller.
			ShProcessorUtils.resetAfterFailure(shCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			throw e;
		}
		
	}

}
