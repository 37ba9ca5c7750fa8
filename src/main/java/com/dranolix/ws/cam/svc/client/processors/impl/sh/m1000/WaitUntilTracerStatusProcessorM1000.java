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
		// Exact, case-sensitive match; a null type throws NullPointerException.
		return type.equals("GENERIC");
	}

	@Override
	protected boolean isTracerOut() throws Exception {
		ShM1000Commands shCommands = (ShM1000Commands)commands;
		// Same test as ShM1000Commands.isTracerOut: a clear tower bit means the tracer is out.
		return 0 == shCommands.getInput(shCommands.TRACER_TOWER_MASK, getActuator());
	}

	@Override
	protected void resetActuatorAlarm() throws Exception {
		((ShM1000Commands)commands).resetAlarm(getActuator());
	}

}
