/*
 * Closes a program run. It picks a completion message key from the element's optional operation
 * property and shows it in an OK dialog. It then emits PROGRAM_COMPLETED and returns an OK answer
 * tied to the element's id. An operation name that does not match an SdkwOperationType constant
 * stops the processing before the dialog or the event.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventType;
import com.dranolix.sdkw.SdkwOperationRequestType;
import com.dranolix.sdkw.SdkwOperationType;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCCncReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType.RCElementProperty;

public class LastElementProcessor extends ElementProcessor {

	public LastElementProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		
		String operation;

		try {
			operation = RCElementPropertyUtil.getString(element.getProperties(),
					RCElementProperty.operation);
		} catch (IllegalArgumentException e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT,null);
		}
		
		// completion message shown to the user, chosen by operation type
		String message = "cutting.cuttingCompleted";
		// A null operation keeps the default cutting message. Any operation type outside the
		// listed cases falls through the default branch with the same message.
		if(operation != null) {
			try {
				// valueOf needs the exact constant name and is case-sensitive. Any other string
				// throws IllegalArgumentException, which the catch below turns into an invalid
				// element result.
				SdkwOperationType op = SdkwOperationType.valueOf(operation);
				
				switch (op) {
				case DECODE:
					message = "decode.completed";
					break;
				// Both calibration kinds share one message key.
				case CALIBRATE_JAW:
				case CALIBRATE_TRACER:
					message = "cutting.calibrationCompleted";
					break;
				case ADJUST_TRACER:
					message = "cutting.procedureSuccessful";
					break;
				default:
					break;	
				}
				
			} catch (IllegalArgumentException e) {
				return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT,null);
			}
			
		}
		
		getUserRequestHandler().handleRequest(SdkwUserRequestType.DIALOG_OK, message, null);
		
		// The completion event is emitted only after handleRequest returns for the dialog.
		SdkwMachineEvent event = new SdkwMachineEvent(SdkwMachineEventType.PROGRAM_COMPLETED, SdkwOperationRequestType.silent, null);
		this.getMachineEventHandler().processEvent( event );
		
		// The answer text is the name of RCCncReturnType.ok, not a value taken from the element.
		return new RCElementResult(SdkwReturnType.OK,new RCAnswer(element.getId(), null, RCCncReturnType.ok.name()));
		
		
	}	
}
