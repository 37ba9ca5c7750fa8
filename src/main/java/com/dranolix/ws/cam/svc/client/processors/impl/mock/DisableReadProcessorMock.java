/*
 * Overrides only the device-specific part of DisableReadProcessor. It passes the text "[Disable
 * read]" to the actuator's tx method and returns an OK result, and the surrounding flow stays with
 * the parent class.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.DisableReadProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class DisableReadProcessorMock extends DisableReadProcessor {
	public DisableReadProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected RCElementResult disableReadSpecific() {
		getActuator().tx("[Disable read]");
		return RCElementResult.createOk();	
	}
}
