/*
 * Turns a user-request element into a call on the user request handler and maps the user's reply
 * to a result. processElement delegates reading and dispatch to the static getRequestReturn and
 * treats only YES_OR_OK as success. Any other reply goes to the subclass hook
 * manageNegativeResponse before the operation is reported as interrupted. Malformed elements
 * surface as IllegalArgumentException and become an invalid-element result.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.sdkw.util.SdkwRcUtil;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

import java.util.List;

public abstract class UserRequestProcessor extends ElementProcessor {

	public UserRequestProcessor(AxesBoardCommands boardCommands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(boardCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) throws Exception {
		SdkwUserRequestReturn ret = null;
		try {
			ret = getRequestReturn(element, getUserRequestHandler());
		} catch (IllegalArgumentException e) {
			// This also covers an unknown userRequestType, since enum valueOf throws
			// IllegalArgumentException, and the explicit missing-field check in getRequestReturn.
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}
		if (ret == SdkwUserRequestReturn.YES_OR_OK) {
			return RCElementResult.createOk();
		} else {
			// Any answer other than YES_OR_OK
			manageNegativeResponse(ret);
			return new RCElementResult(SdkwReturnType.OPERATION_INTERRUPTED, null);
		}
	}

	@SuppressWarnings("unchecked")
	public static SdkwUserRequestReturn getRequestReturn(RCElement element, SdkwUserRequestHandler userRequestHandler) throws Exception {
		// Get data to manage
		String userRequestType = null;
		String messageId = null;
		String messageData = null;
		String imageData = null;
		String operationRequestClass = null;
		SdkwUserRequestReturn ret = null;
		try {
			userRequestType = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.userRequestType);
			messageId = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.messageId);
			messageData = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.messageData);
			imageData = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.imageData);
			operationRequestClass = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.operationRequestClass);
			// Parameters are built in a fixed order: entries parsed from messageData, then the
			// operationRequestClass entry as a key=value string, then the image data.
			List<String> parameters = SdkwRcUtil.parseComposedStringList(messageData);
			if (operationRequestClass != null) {
				parameters.add("operationRequestClass=" + operationRequestClass);
			}

			if (imageData != null) {
				// Image data is appended only when it is longer than two characters.
				if (imageData.length() > 2)
					parameters.add(imageData);
			}
			// This check runs after the parameter list is built, so a failure while parsing
			// messageData is raised before a missing type or id is reported.
			if (userRequestType == null || messageId == null) {
				throw new IllegalArgumentException("Invalid data");
			}
			SdkwUserRequestType type = SdkwUserRequestType.valueOf(userRequestType);
			ret = userRequestHandler.handleRequest(type, messageId, parameters);
		} catch (Exception e) {
			throw e;
		}
		return ret;
	}
	
	protected abstract void manageNegativeResponse(SdkwUserRequestReturn userRequestTypeReturn) throws Exception;
}
