/*
 * Fits the generic tracer-status wait to the M1001. Only the GENERIC tracer type is accepted, and
 * the tracer position check and the alarm reset both go through the M1001 commands object.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitUntilTracerStatusProcessor;

public class WaitUntilTracerStatusProcessorM1001 extends WaitUntilTracerStatusProcessor {

	public WaitUntilTracerStatusProcessorM1001(ShM1001Commands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected boolean validateTracerType(String tracerType) {
		// This is an exact, case-sensitive match, and a null tracerType throws
		// NullPointerException.
		return tracerType.equals("GENERIC");
	}

	@Override
	protected boolean isTracerOut() throws Exception {
		return commands.isTracerOut(getActuator());
	}

	/**
	 * The cast holds because the constructor accepts only ShM1001Commands.
	 */
	@Override
	protected void resetActuatorAlarm() throws Exception {
		((ShM1001Commands)commands).resetAlarm(getActuator());
	}

}
