/*
 * Defines the setup, start and end callbacks an operation reports through. It also defines the
 * event passed at the end, which pairs the operation kind and the event kind with the SDK result.
 */
package com.dranolix.mobile.app.operation;

import com.dranolix.sdkw.SdkwReturn;

public interface MachineOperationListener {

	public void onSetup();
	
	public void onStart();

	public void onEnd(MachineOperationEvent aMachineOperationEvent);

	/**
	 * Has a single constant, END, matching the onEnd callback.
	 */
	public enum MachineOperationEventType {
		END,
	}

	/**
	 * Its three fields are final and are set only in the constructor.
	 */
	public class MachineOperationEvent {
		
		private final MachineOperationType operationType;
		private final MachineOperationEventType operationEventType;
		private final SdkwReturn sdkwReturn;
		
		public MachineOperationEvent(MachineOperationType type, MachineOperationEventType aMachineOperationEventType, SdkwReturn aSdkwReturn) {
			super();
			this.operationType = type;
			this.operationEventType = aMachineOperationEventType;
			this.sdkwReturn = aSdkwReturn;
		}

		public MachineOperationType getOperationType() {
			return operationType;
		}

		public MachineOperationEventType getOperationEventType() {
			return operationEventType;
		}

		public SdkwReturn getSdkwReturn() {
			return sdkwReturn;
		}
		
	}
	
}
