/*
 * Acknowledges a decode result element with an OK result that carries no answer. The element's
 * content is not read.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

/**
 * The element argument is ignored, so every element of this kind succeeds.
 */
public class DecodeResultProcessor extends ElementProcessor {

	public DecodeResultProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {	
		return new RCElementResult(SdkwReturnType.OK, null);
	}
}
