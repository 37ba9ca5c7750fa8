/*
 * Replaces the machine call of SetSpindleActiveProcessor with one that passes "[Set spindle active
 * : " plus the requested flag to the actuator's tx method and returns OK. For example, active set
 * to true produces "[Set spindle active : true]".
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SetSpindleActiveProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class SetSpindleActiveProcessorMock extends SetSpindleActiveProcessor {
	public SetSpindleActiveProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected RCElementResult setSpindleActiveSpecific(boolean active) {
		getActuator().tx("[Set spindle active : "+active+"]");
		return RCElementResult.createOk();	
	}
}
