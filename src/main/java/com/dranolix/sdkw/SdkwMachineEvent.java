/*
 * Event passed to an SdkwMachineEventHandler. It pairs an event type, the kind of operator request
 * involved and an untyped payload, all set once in the constructor and exposed only through final
 * getters.
 */
package com.dranolix.sdkw;

public class SdkwMachineEvent {
	private SdkwMachineEventType type;
	private SdkwOperationRequestType operationRequestType;
	/**
	 * Typed Object, so a consumer needs a cast to use it; nothing here constrains its class or
	 * forbids null.
	 */
	private Object data;
	
	public SdkwMachineEvent(SdkwMachineEventType type,
			SdkwOperationRequestType operationRequestType, Object data) {
		super();
		this.type = type;
		this.operationRequestType = operationRequestType;
		this.data = data;
	}
	
	public final SdkwMachineEventType getType() {
		return type;
	}
	public final SdkwOperationRequestType getOperationRequestType() {
		return operationRequestType;
	}
	public final Object getEventData() {
		return data;
	}

	@Override
	public String toString() {
		return "SdkwMachineEvent [type=" + type
				+ ", operationRequestType=" + operationRequestType + ", data="
				+ data + "]";
	}
	
}
