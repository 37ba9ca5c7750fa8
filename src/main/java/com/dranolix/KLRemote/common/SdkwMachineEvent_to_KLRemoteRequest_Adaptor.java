/*
 * Converts machine events to and from a command name made of event type, colon and operation
 * request type, with no parameters.
 */
package com.dranolix.KLRemote.common;

import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventType;
import com.dranolix.sdkw.SdkwOperationRequestType;

import org.apache.xmlrpc.XmlRpcRequest;

public class SdkwMachineEvent_to_KLRemoteRequest_Adaptor {

	public static KLRemoteRequest adapt(SdkwMachineEvent eventData) {
		return new KLRemoteRequest(eventData.getType().name() + ":" + eventData.getOperationRequestType().name(), null);
	}

	public static SdkwMachineEvent adapt(XmlRpcRequest item) {
		// Example: "X:Y" splits into "X" and "Y"; an unknown constant makes valueOf throw, and so
		// does a missing colon at split[1].
		String[] split = item.getMethodName().split(":");
		SdkwMachineEventType eventType = SdkwMachineEventType.valueOf(split[0]);
		SdkwOperationRequestType requestType = SdkwOperationRequestType.valueOf(split[1]);
		return new SdkwMachineEvent(eventType, requestType, null);
	}

}
