/*
 * Blocks until the shield is reported closed, repeatedly showing an OK dialog that asks the user
 * to close it, then resets the actuator alarm and reports OK.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public abstract class WaitUntilShieldClosedProcessor extends ElementProcessor {
	
	public WaitUntilShieldClosedProcessor(AxesBoardCommands boardCommands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(boardCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		try {
			// The dialog's answer is ignored and only isShieldOpen ends the loop, so the dialog is
			// shown again for as long as the shield stays open.
			while (isShieldOpen()) {
				getUserRequestHandler().handleRequest(SdkwUserRequestType.DIALOG_OK, "cutting.closeShield_instruction", null);
			}
			resetActuatorAlarm();
			return RCElementResult.createOk();
		} catch (Exception e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
		}
	}

	protected abstract void resetActuatorAlarm();

	protected abstract boolean isShieldOpen() throws Exception;
}
