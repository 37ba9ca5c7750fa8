/*
 * Plugs the M1000 tracer check into EnsureTracerStatusOrStopProcessor by passing isTracerOut to
 * the commands object with the current actuator. What happens when the tracer is or is not out is
 * decided by the base class.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.EnsureTracerStatusOrStopProcessor;

public class EnsureTracerStatusOrStopProcessorM1000 extends EnsureTracerStatusOrStopProcessor {


	public EnsureTracerStatusOrStopProcessorM1000(ShM1000Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}


	/**
	 * The tracer counts as out only when the tracer tower input reads exactly 0.
	 */
	@Override
	protected boolean isTracerOut() throws Exception {
		return commands.isTracerOut(getActuator());
	}

}
