/*
 * Replaces the tracer query of EnsureTracerStatusOrStopProcessor. The stub passes "[Tracer check]"
 * to the actuator's tx method and answers true on every call, so each check sees the tracer as
 * out.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.EnsureTracerStatusOrStopProcessor;

public class EnsureTracerStatusOrStopProcessorMock extends EnsureTracerStatusOrStopProcessor {
	public EnsureTracerStatusOrStopProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected boolean isTracerOut() throws Exception {
		getActuator().tx("[Tracer check]");
		return true;
	}
}
