/*
 * Handles a connect element. It announces MACHINE_OPEN through the machine event handler, opens
 * the actuator, and then hands off to initActuator for any board setup. A failed open ends the
 * element with a connect failure. A successful open yields whatever initActuator returns.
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

public abstract class ClientConnectProcessor extends ElementProcessor {
	
	public ClientConnectProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		
		// emette l'evento di apertura macchina
		final SdkwMachineEvent event = new SdkwMachineEvent(SdkwMachineEventType.MACHINE_OPEN, SdkwOperationRequestType.silent, null);
		// The open event is emitted before the actuator is opened, so listeners receive it even
		// when the open then fails.
		this.getMachineEventHandler().processEvent( event );
		
		// apre la connessione con l'actuator
		final ActuatorReturn ar = getActuator().open();
		if ( ar.getType() != ActuatorReturnType.ok) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_CONNECT_FAILED,null);
		}
		
		return initActuator();

	}
	
	/**
	 * Hook for subclasses. The base version returns null, so processElement returns null after a
	 * successful open unless a subclass overrides this method.
	 */
	protected RCElementResult initActuator() {
		
		return null;
		
	}
	
}
