package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.EnsureTracerStatusOrStopProcessor;

public class EnsureTracerStatusOrStopProcessorM1001 extends EnsureTracerStatusOrStopProcessor {
    public EnsureTracerStatusOrStopProcessorM1001(ShM1001Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
        super(commands, actuator, userRequestHandler, machineEventHandler);
    }

	@Override
    protected boolean isTracerOut() throws Exception {
		// The tracer tower input reading 0 means the tracer is out. Any other value counts as not out.
		return commands.isTracerOut(getActuator());
    }
}
