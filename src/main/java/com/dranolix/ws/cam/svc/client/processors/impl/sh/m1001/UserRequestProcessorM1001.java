/*
 * Adds M1001 handling of a negative user answer to the generic user request processor: the machine
 * is sent back to its home position.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.ws.cam.svc.client.processors.impl.UserRequestProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShProcessorUtils;

public class UserRequestProcessorM1001 extends UserRequestProcessor {

	public UserRequestProcessorM1001(ShM1001Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler,
			SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected void manageNegativeResponse(SdkwUserRequestReturn res) throws Exception {
		// The cast holds because the constructor accepts only ShM1001Commands.
		ShM1001Commands commands = (ShM1001Commands) this.commands;
		try {
			commands.moveToHome(getActuator());
		} catch (Exception e) {
			ShProcessorUtils.resetAfterFailure(commands,getActuator(),getUserRequestHandler(),getMachineEventHandler());
			throw e;
		}
	}

}
