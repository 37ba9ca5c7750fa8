/*
 * Keeps the user-request flow of UserRequestProcessor but makes the handling of a negative reply a
 * no-op. Whatever return code arrives, this override takes no action and raises nothing.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.ws.cam.svc.client.processors.impl.UserRequestProcessor;

public class UserRequestProcessorMock extends UserRequestProcessor {
	public UserRequestProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected void manageNegativeResponse(SdkwUserRequestReturn returnCode) {
	}
}
