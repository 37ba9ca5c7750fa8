/*
 * Handles a stop element by reading its data property, raising a silent PROGRAM_INTERRUPTED
 * machine event that carries that data, and replying OK with an answer tied to the element id.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventType;
import com.dranolix.sdkw.SdkwOperationRequestType;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCCncReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public class StopProcessor extends ElementProcessor {
	
	public StopProcessor(AxesBoardCommands boardCommands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(boardCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		String data = null;
		try {
			// Only an IllegalArgumentException while reading the property turns the element into
			// an invalid-element result, and in that case no event is raised.
			data = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.data);
		} catch (IllegalArgumentException e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}

		SdkwMachineEvent event = new SdkwMachineEvent(SdkwMachineEventType.PROGRAM_INTERRUPTED, SdkwOperationRequestType.silent, data);
		// The handler's outcome is not inspected, so the result below is OK whenever processEvent
		// returns normally.
		getMachineEventHandler().processEvent(event);
		// The answer echoes the element id and the name of the ok return type.
		return new RCElementResult(SdkwReturnType.OK, new RCAnswer(element.getId(), null, RCCncReturnType.ok.name()));
	}
}
