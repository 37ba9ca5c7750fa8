/*
 * Replaces the device part of SetSpindleSpeedProcessor. Setting a speed passes "[Set spindle speed
 * : " plus the rpm to the actuator's tx method and returns OK.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SetSpindleSpeedProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class SetSpindleSpeedProcessorMock extends SetSpindleSpeedProcessor {
	public SetSpindleSpeedProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected RCElementResult setSpindleSpeedSpecific(int rpm) {
		getActuator().tx("[Set spindle speed : "+rpm+"]");
		return RCElementResult.createOk();	
	}

	@Override
	protected int limitSpindleRpm(int rpm) throws Exception {
		return rpm;
	}
}
