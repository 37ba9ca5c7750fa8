/*
 * Handles the control-last element by passing "-{Last Element}-" to the actuator's tx method and
 * returning an OK result; the element argument is never read.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

// NB: last element
public class LastElementProcessorMock extends ElementProcessor {
	public LastElementProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		getActuator().tx("-{Last Element}-");	
		// Builds the result directly from SdkwReturnType.OK and null, rather than through
		// RCElementResult.createOk() as the other processors in this package do.
		return new RCElementResult(SdkwReturnType.OK,null);
	}
}
