/*
 * Checks that the tracer is in the state the element asks for. If waitForOut is true the tracer
 * must be out, and if false it must not be out. A mismatch shows a dialog keyed by the element's
 * messageId and interrupts the operation. Subclasses supply the tracer reading.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType.RCElementProperty;

public abstract class EnsureTracerStatusOrStopProcessor extends ElementProcessor {

	public EnsureTracerStatusOrStopProcessor(AxesBoardCommands commands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {

		Boolean waitForOut = null; 
		String messageId = null;
		try {
			waitForOut = RCElementPropertyUtil.getBoolean(element.getProperties(),RCElementProperty.waitForOut);
			messageId = RCElementPropertyUtil.getString(element.getProperties(),RCElementProperty.messageId);
		} catch(IllegalArgumentException iae) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}
		
		// Both properties are required. An absent value is rejected the same way as a malformed
		// one.
		if (messageId == null || waitForOut == null) return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		
		// An exception while reading the tracer state is reported as a command failure without
		// showing the dialog.
		try {
			if (!checkTracerStatus(waitForOut)) {
				return handleCheckFailure(messageId);
			}
			return RCElementResult.createOk();
		} catch (Exception e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
		}
	}
	
	/**
	 * messageId is passed to the dialog as given. The OPERATION_INTERRUPTED result, not a failure
	 * code, signals that the sequence was stopped on purpose.
	 */
	private RCElementResult handleCheckFailure(String messageId) {
		getUserRequestHandler().handleRequest(SdkwUserRequestType.DIALOG_OK, messageId, null);
		return new RCElementResult(SdkwReturnType.OPERATION_INTERRUPTED,null);
	}
	
	/**
	 * Example: with waitForOut false and the tracer out, isTracerOut returns true, so this method
	 * returns false and the dialog is shown.
	 */
	private final boolean checkTracerStatus( boolean waitForOut) throws Exception {
		
		if (waitForOut) return isTracerOut();
		else return !isTracerOut();
		
	}
	
	protected abstract boolean isTracerOut() throws Exception;

}
