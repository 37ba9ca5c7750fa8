/*
 * Makes the client-connect step of ClientConnectProcessor succeed without hardware: actuator
 * initialisation returns an OK result at once, while the rest of the connect flow is inherited
 * from the parent class.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.ClientConnectProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class ClientConnectProcessorMock extends ClientConnectProcessor {
	public ClientConnectProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected RCElementResult initActuator() {
		return RCElementResult.createOk();	
	}
}
