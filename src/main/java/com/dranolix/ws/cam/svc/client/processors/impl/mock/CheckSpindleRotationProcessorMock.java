/*
 * Gives CheckSpindleRotationProcessor fixed answers in place of its machine calls. The speed
 * always reads 100000, no fault is ever active and a fault reset reports success. Recovery and
 * restart do nothing, and a requested rpm passes through unchanged.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.CheckSpindleRotationProcessor;

public class CheckSpindleRotationProcessorMock extends CheckSpindleRotationProcessor {
	public CheckSpindleRotationProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		// Only the actuator and the two handlers are forwarded; the first argument to the parent
		// is null.
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected int readCurrentSpindleSpeed() throws Exception {
		return 100000;
	}

	@Override
	protected boolean isSpindleFaultActive() throws Exception {
		return false;
	}
	
	@Override
	protected boolean resetSpindleStartFault() throws Exception {
		return true;
	}

	@Override
	protected void recoverMachineError() {
	}

	@Override
	protected void restartSpindle() {
	}

	@Override
	protected int limitSpindleRpm(int rpm) throws Exception {
		return rpm;
	}
}
