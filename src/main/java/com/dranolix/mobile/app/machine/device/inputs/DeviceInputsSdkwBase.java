/*
 * Empty base for Sdkw-connected input classes, holding no actuator.
 */
package com.dranolix.mobile.app.machine.device.inputs;

public abstract class DeviceInputsSdkwBase extends DeviceInputsBase implements DeviceInputs {

	protected DeviceInputsSdkwBase() {
	}

}
