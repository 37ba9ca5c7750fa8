/*
 * Waits for a tracer tower to reach the requested position, out or retracted, prompting the user
 * with an OK/Cancel dialog after each failed check. processElement validates tracerType and
 * waitForOut and then loops. checkTracerStatus compares isTracerOut with the wanted state, and
 * handleTracerStatusRequest picks the message key for the tracer type and direction. After each
 * non-cancel reply the actuator alarm is reset before checking again. Subclasses supply the
 * hardware queries and the accepted tracer types.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public abstract class WaitUntilTracerStatusProcessor extends ElementProcessor {

	public WaitUntilTracerStatusProcessor(AxesBoardCommands boardCommands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(boardCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		// Get data
		String tracerType = null;
		Boolean waitForOut = null;
		try {
			tracerType = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.tracerType);
			waitForOut = RCElementPropertyUtil.getBoolean(element.getProperties(), RCElementType.RCElementProperty.waitForOut);
		} catch (IllegalArgumentException e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}
		
		// Missing properties and tracer types rejected by validateTracerType both give an
		// invalid-element result before any dialog is shown.
		if(tracerType == null || waitForOut == null) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
			
		} else if(validateTracerType(tracerType) == false) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}
		//Wait for tracer status
		try {			
			while(!checkTracerStatus(waitForOut)) {
				SdkwUserRequestReturn ret = handleTracerStatusRequest(waitForOut, tracerType);
				// Cancel stops waiting at once with an interrupted result and skips the alarm
				// reset, while any other reply leads to another check.
				if(ret == SdkwUserRequestReturn.CANCEL) {
					return new RCElementResult(SdkwReturnType.OPERATION_INTERRUPTED, null);
				}
				resetActuatorAlarm();
			}
			return RCElementResult.createOk();
		} catch (Exception e) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
		}
	}
	
	private final boolean checkTracerStatus(boolean waitForOut) throws Exception {
		// With waitForOut true the wait ends once the tracer is out; with false it ends once it is
		// not out.
		return waitForOut ? isTracerOut() : !isTracerOut();
	}
	
	private final SdkwUserRequestReturn handleTracerStatusRequest(boolean waitForOut, String tracerType) {
		String requestMessage = "";
		// Each of GENERIC, FLAT and DIMPLE has its own extract message for waiting out and its own
		// retract message for waiting in.
		if(tracerType.equals("GENERIC")) {
			requestMessage = waitForOut ? "cutting.extractTracerTower_nonBlocking" : "cutting.retractTracerTower_nonBlocking" ;
		} else if(tracerType.equals("FLAT")) {
			requestMessage = waitForOut ? "cutting.extractFlatTracerTower_nonBlocking" : "cutting.retractFlatTracerTower_nonBlocking" ;
		} else if(tracerType.equals("DIMPLE")) {
			requestMessage = waitForOut ? "cutting.extractDimpleTracerTower_nonBlocking" : "cutting.retractDimpleTracerTower_nonBlocking" ;
		}
		return getUserRequestHandler().handleRequest(SdkwUserRequestType.DIALOG_OK_CANCEL, requestMessage, null);
	}
	
	protected abstract void resetActuatorAlarm() throws Exception;
	
	protected abstract boolean isTracerOut() throws Exception;

	protected abstract boolean validateTracerType(String tracerType);
}
