/*
 * Handles a disconnect element. It first announces MACHINE_CLOSE through the machine event handler
 * and then closes the actuator. A close that does not return ok is reported as a disconnect
 * failure, and any other close yields an OK result.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventType;
import com.dranolix.sdkw.SdkwOperationRequestType;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class ClientDisconnectProcessor extends ElementProcessor {

	public ClientDisconnectProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		
		// emette l'evento di chiusura macchina
		final SdkwMachineEvent event = new SdkwMachineEvent(SdkwMachineEventType.MACHINE_CLOSE, SdkwOperationRequestType.silent, null);
		// The close event goes out before the actuator is closed, so listeners receive it even
		// when the close then fails.
		this.getMachineEventHandler().processEvent( event );
		
		// chiude la connessione con l'actuator
		final ActuatorReturn ar = getActuator().close();
		if ( ar.getType() != ActuatorReturnType.ok) return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_DISCONNECT_FAILED,null);

		return RCElementResult.createOk();
		
	}

}
