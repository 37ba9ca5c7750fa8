/*
 * Supplies the SH-specific hooks of WaitUntilShieldClosedProcessor. The shield state is read by
 * asking the commands object through the current actuator, and the actuator alarm is cleared by
 * sending one control character. The order in which these hooks are called is decided by the base
 * class.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitUntilShieldClosedProcessor;

public class WaitUntilShieldClosedProcessorSh extends WaitUntilShieldClosedProcessor {


	public WaitUntilShieldClosedProcessorSh(ShCommands shCommands,
			Actuator actuator, SdkwUserRequestHandler userRequestHandler,
			SdkwMachineEventHandler machineEventHandler) {
		super(shCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected boolean isShieldOpen() throws Exception {
		ShCommands shCommands = (ShCommands) commands;
		return shCommands.isShieldOpen(getActuator());
	}
	
	@Override
	protected void resetActuatorAlarm() {
		// form feed is the controller's alarm reset command
		getActuator().tx("\f");
	}
}
