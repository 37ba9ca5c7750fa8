/*
 * Picks the calibration implementation from how the machine is connected: Bluetooth and its BLE
 * and mock variants go through the web-service tasks, WIFI goes through the synchronous SDK path,
 * and FAKE gets canned OK replies.
 */
package com.dranolix.mobile.app.operation.calibration.impl;

import android.content.Context;

import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.CalibrateOperation;

public class CalibrateOperationFactory {
	public static CalibrateOperation create(Context context, MachineRemote machineRemote,
											MachineOperationListener operationListener) {
		if (machineRemote != null) {

			RemoteDeviceConnectionType remoteDeviceConnectionType = machineRemote.getRemoteDevice()
					.getConnectionType();
			switch (remoteDeviceConnectionType) {
				case BT:
				case BT_BLE:
				case BT_MOCK:
				case BT_BLE_MOCK:
					return new CalibrateOperationWs(context, operationListener);
				case WIFI:
					return new CalibrateOperationSdkw(context, operationListener);
				case FAKE:
					return new CalibrateOperationFake(context, operationListener);


				default:
					break;
			}
		}
		// Reached for a null machine remote or for any connection type not listed; callers then
		// receive null.
		return null;
	}
}
