/*
 * Common root that joins the DeviceCommon command lookup to the DeviceInputs contract.
 */
package com.dranolix.mobile.app.machine.device.inputs;

import com.dranolix.mobile.app.machine.device.common.DeviceCommon;

public abstract class DeviceInputsBase extends DeviceCommon implements DeviceInputs {

	protected DeviceInputsBase() {
	}

}
