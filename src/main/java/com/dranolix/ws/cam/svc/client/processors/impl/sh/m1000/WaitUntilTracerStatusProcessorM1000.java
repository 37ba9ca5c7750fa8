/*
 * Adapts the generic tracer-status wait to the M1000: it reads the tracer tower input through the
 * shared commands and resets alarms through ShM1000Commands.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitUntilTracerStatusProcessor;

public class WaitUntilTracerStatusProcessorM1000 extends WaitUntilTracerStatusProcessor {

	public WaitUntilTracerStatusProcessorM1000(ShM1000Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}
	
	@Override
	protected boolean validateTracerType(String type) {
		// Only the exact, case-sensitive string GENERIC is accepted, and type must not be null
		// because equals is called on it.
		return type.equals("GENERIC");
	}

	@Override
	protected boolean isTracerOut() throws Exception {
		return commands.isTracerOut(getActuator());
	}

	@Override
	protected void resetActuatorAlarm() throws Exception {
		((ShM1000Commands)commands).resetAlarm(getActuator());
	}

}
