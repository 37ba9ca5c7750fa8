/*
 * Holds the actuator that Bluetooth subclasses pass to their command-set queries; the factory
 * gives the mocks null.
 */
package com.dranolix.mobile.app.machine.device.inputs;

import com.dranolix.lib.actuator.Actuator;

public abstract class DeviceInputsBluetoothBase extends DeviceInputsBase implements DeviceInputs {

	private Actuator actuator;
	
	protected DeviceInputsBluetoothBase(Actuator actuator) {
		this.actuator = actuator;
	}

	protected Actuator getActuator() {
		return actuator;
	}

}
