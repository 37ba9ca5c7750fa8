/*
 * Fixed answers for M1000 machines on a mock Bluetooth remote. Homing reads true on all three
 * axes, emergency reads null, and every other query reads false. Nothing here touches the
 * actuator, which the factory sets to null.
 */
package com.dranolix.mobile.app.machine.device.inputs;

import com.dranolix.lib.actuator.Actuator;

public class DeviceInputsM1000Mock extends DeviceInputsBluetoothBase implements DeviceInputs {

	/**
	 * Accepts null because no method in this class reads the actuator.
	 */
	protected DeviceInputsM1000Mock(Actuator actuator) {
		super(actuator);
	}

	@Override
	public Boolean isShieldOpen() throws Exception {
		return false;
	}

	@Override
	public Boolean isXHomingActivated() throws Exception {
		return true;
	}

	@Override
	public Boolean isYHomingActivated() throws Exception {
		return true;
	}

	@Override
	public Boolean isZHomingActivated() throws Exception {
		return true;
	}

	@Override
	public Boolean isTracerTowerOut() throws Exception {
		return false;
	}

	@Override
	public Boolean isElectricProbeActive() throws Exception {
		return false;
	}

	/**
	 * The set-point queries stay false no matter how often they are polled.
	 */
	@Override
	public Boolean isxAxisSetPointDone() throws Exception {
		return false;
	}

	@Override
	public Boolean isyAxisSetPointDone() throws Exception {
		return false;	}

	@Override
	public Boolean iszAxisSetPointDone() throws Exception {
		return false;
	}

	@Override
	public Boolean isCncUnderThreshold() throws Exception {
		return false;
	}

	@Override
	public Boolean isInRunning() throws Exception {
		return false;
	}

	@Override
	public Boolean isInStopped() throws Exception {
		return false;
	}

	@Override
	public Boolean isxAxisSopped() throws Exception {
		return false;
	}

	@Override
	public Boolean isyAxisSopped() throws Exception {
		return false;
	}

	@Override
	public Boolean iszAxisSopped() throws Exception {
		return false;
	}

	/**
	 * Emergency is the only query that returns null, which throws NullPointerException if a caller
	 * unboxes it to a boolean.
	 */
	@Override
	public Boolean isInEmergency() throws Exception {
		return null;
	}
}
