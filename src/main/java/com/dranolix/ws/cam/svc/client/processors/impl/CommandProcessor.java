/*
 * Sends a raw command string taken from the element's data property straight to the actuator. The
 * actuator's ok or not-ok outcome becomes the element's OK or command-failed result.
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
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType.RCElementProperty;

public class CommandProcessor extends ElementProcessor {

	public CommandProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		
		String data;

		// An IllegalArgumentException from reading the property means the element is malformed, so
		// it is reported as invalid before anything is sent.
		try {
			data = RCElementPropertyUtil.getString(element.getProperties(),
					RCElementProperty.data);
		} catch (IllegalArgumentException e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT,null);
		}

		// The string is passed to tx as read from the element. This processor does no validation
		// or framing of it.
		final ActuatorReturn ar = this.getActuator().tx(data);
		
		if (ActuatorReturnType.ok == ar.getType()) {
			return RCElementResult.createOk(null);
		}
		
		return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED,null);
		

	}
}
