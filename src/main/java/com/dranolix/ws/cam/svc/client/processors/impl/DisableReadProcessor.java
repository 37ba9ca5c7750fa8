/*
 * Delegates a disable-read element to the subclass's disableReadSpecific. The element's properties
 * are never consulted.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public abstract class DisableReadProcessor extends ElementProcessor {

	public DisableReadProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
			return disableReadSpecific();
	}
	
	/**
	 * The returned result is passed back unchanged as the element's result.
	 */
	protected abstract RCElementResult disableReadSpecific();

}
