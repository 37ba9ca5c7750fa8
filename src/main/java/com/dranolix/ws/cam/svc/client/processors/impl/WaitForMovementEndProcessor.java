/*
 * Reads a timeout from the element and blocks in the subclass's waitForMovementEnd, reporting OK
 * once that call returns.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public abstract class WaitForMovementEndProcessor extends ElementProcessor {

	public WaitForMovementEndProcessor(AxesBoardCommands boardCommands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(boardCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) throws Exception {
		Integer timeout = null;
		try {
			// Any exception while reading the timeout, not only IllegalArgumentException, yields
			// an invalid-element result.
			timeout = RCElementPropertyUtil.getInteger(element.getProperties(), RCElementType.RCElementProperty.timeout);
		} catch (Exception e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}
		try {
			// The Integer is passed through unchanged, and exceptions thrown by the wait propagate
			// to the caller rather than being mapped to a result code.
			waitForMovementEnd(timeout);
		} catch (Exception e) {
			throw e;
		}
		return RCElementResult.createOk();
	}

	/**
	 * Implementations decide how the timeout is interpreted and signal failure by throwing.
	 */
	public abstract void waitForMovementEnd(Integer timeout) throws Exception;
}
