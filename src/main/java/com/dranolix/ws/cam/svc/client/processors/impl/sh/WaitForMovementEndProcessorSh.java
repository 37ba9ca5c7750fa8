/*
 * Waits, with an optional timeout, for the controller to report that motion has ended, by calling
 * the SH commands object with the current actuator. If the wait throws, the controller is reset
 * through ShProcessorUtils and the same exception is rethrown, so the caller still sees the
 * failure after recovery has run.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitForMovementEndProcessor;

public class WaitForMovementEndProcessorSh extends WaitForMovementEndProcessor {


	public WaitForMovementEndProcessorSh(ShCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public void waitForMovementEnd(Integer timeout) throws Exception {
		ShCommands shCommands = (ShCommands) commands;
		try {
			shCommands.waitForMovementEnd(timeout, getActuator());
		}
		catch (Exception e) {
			ShProcessorUtils.resetAfterFailure(shCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			throw e;
		}
	}

}
