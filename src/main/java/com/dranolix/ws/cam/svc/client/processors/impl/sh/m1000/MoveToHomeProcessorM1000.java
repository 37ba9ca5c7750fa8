/*
 * Performs the M1000 move to home by a single moveToHome call on the commands object with the
 * current actuator, and returns an ok result when that call completes. If the call throws, the
 * controller is reset through ShProcessorUtils before the exception is rethrown, so the caller
 * still sees the failure.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.MoveToHomeProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShProcessorUtils;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class MoveToHomeProcessorM1000 extends MoveToHomeProcessor {

	public MoveToHomeProcessorM1000(ShM1000Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler,
			SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected RCElementResult doMoveToHomeSpecific() throws Exception {
		// The local variable hides the inherited commands field and holds it cast to
		// ShM1000Commands, so that moveToHome and the reset helper receive the M1000 type.
		ShM1000Commands commands = (ShM1000Commands) this.commands;
		try {
			commands.moveToHome (getActuator());
		}
		catch (Exception e) {
			ShProcessorUtils.resetAfterFailure(commands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			throw e;
		}

		return RCElementResult.createOk();
	}

}
