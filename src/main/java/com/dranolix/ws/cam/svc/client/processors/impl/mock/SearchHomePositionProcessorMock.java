/*
 * Overrides only the homing search of SearchHomePositionProcessor. The override passes "[Search
 * home position]" to the actuator's tx method and returns an OK result, so the parent class goes
 * on as if homing had succeeded.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SearchHomePositionProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class SearchHomePositionProcessorMock extends SearchHomePositionProcessor {
	public SearchHomePositionProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected RCElementResult doHomingSpecific() {
		getActuator().tx("[Search home position]");
		return RCElementResult.createOk();	
	}
}
