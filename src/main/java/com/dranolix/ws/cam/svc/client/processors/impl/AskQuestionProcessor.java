/*
 * Answers a question element by delegating to UserRequestProcessor with this processor's user
 * request handler, then wrapping the chosen return in an OK answer tied to the element's id.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class AskQuestionProcessor extends ElementProcessor {

	public AskQuestionProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) throws Exception {
		
		SdkwUserRequestReturn myReturn;
		// An IllegalArgumentException from the lookup means the element cannot be turned into a
		// request, so it is reported as an invalid element. Any other exception propagates to the
		// caller through the throws clause.
		try {
			myReturn = UserRequestProcessor.getRequestReturn(element, this.getUserRequestHandler());
		} catch (IllegalArgumentException e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}
		// The answer carries the enum constant's name as its text, so the receiver gets a string
		// such as the constant name rather than the enum itself.
		return new RCElementResult(SdkwReturnType.OK, new RCAnswer(element.getId(), null, myReturn.name()));
	}
}
