/*
 * Chooses a DeviceInputs implementation for a machine remote, first by its concrete connection
 * type and then by its machine variant.
 */
package com.dranolix.mobile.app.machine.device.inputs;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothBle;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothMock;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothStd;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;

public class DeviceInputsFactory {

	public static DeviceInputs create(MachineRemote machineRemote) {
		
		// Standard and BLE Bluetooth remotes get a real implementation fed with the remote's
		// actuator. An unlisted variant breaks out of the switch and falls through to the fake.
		if (machineRemote instanceof MachineRemoteBluetoothStd || machineRemote instanceof MachineRemoteBluetoothBle) {
			switch (machineRemote.getMachineVariant()) {
			case M1000StdClean:
				return new DeviceInputsM1000(((MachineRemoteBluetooth) machineRemote).getActuator());
			case M1001StdClean:
				return new DeviceInputsM1001(((MachineRemoteBluetooth) machineRemote).getActuator());
			default:
				break;
			}
			
		} else if (machineRemote instanceof MachineRemoteSdkw) {
			return new DeviceInputsM007();
			
		} else if (machineRemote instanceof MachineRemoteBluetoothMock) {
			switch (machineRemote.getMachineVariant()) {
			case M1000StdClean:
				return new DeviceInputsM1000Mock(null);
			case M1001StdClean:
				return new DeviceInputsM1001Mock(null);
			default:
				break;
			}
		}
		
		// Reached for a null or unrecognised remote and for unlisted variants; the fake throws on
		// some queries and returns null on others.
		return new DeviceInputsFake();
	}

}
