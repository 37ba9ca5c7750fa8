package com.dranolix.mobile.app.operation.decode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;

public class DecodeOperationFactory {

	/**
	 * Creates the decode operation for the connection type of the remote machine.
	 * If there is no remote machine the decode operation can not work.
	 * Returns null. 
	 */
	public static DecodeOperation create (MainContext mainContext, MachineRemote machineRemote, MachineOperationListener operationListener) {

		// Stays null when there is no remote machine, so callers must check the result before use.
		DecodeOperationBase decodeBase = null;
		
		if (machineRemote != null) {
			// Check remote connection
			RemoteDeviceConnectionType connectionType = machineRemote.getRemoteDevice().getConnectionType();
			
			// Each connection type picks its own implementation; any type not listed falls back to
			// the fake, whose operations do nothing.
			switch (connectionType) {
			case WIFI:
				decodeBase = new DecodeOperationSdkw (mainContext, operationListener);
				break;
				
			// Mock Bluetooth types get a subclass of the Bluetooth operation that behaves exactly
			// like it.
			case BT_MOCK:
			case BT_BLE_MOCK:
				decodeBase = new DecodeOperationWsMock (mainContext, operationListener);
				break;
			case BT:
			case BT_BLE:
				decodeBase = new DecodeOperationWs (mainContext, operationListener);		
				break;
			default:
				decodeBase = new DecodeOperationFake (mainContext, operationListener);
				break;			
			}
		}
		
		return decodeBase;
	}
	
}
