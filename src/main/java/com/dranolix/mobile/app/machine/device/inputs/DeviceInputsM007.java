/*
 * Inputs for remotes of the Sdkw connection type, created by the factory. Every query returns
 * null, and none of them reaches a device or the inherited command lookup.
 */
package com.dranolix.mobile.app.machine.device.inputs;

public class DeviceInputsM007 extends DeviceInputsSdkwBase implements DeviceInputs {

	/**
	 * Takes no actuator, unlike the Bluetooth classes, and the Sdkw base adds no state either.
	 */
	protected DeviceInputsM007() {
	}

	/**
	 * Null here differs from DeviceInputsFake, which throws for this query and for the homing and
	 * tracer queries.
	 */
	@Override
	public Boolean isShieldOpen() throws Exception {
		return null;
	}

	@Override
	public Boolean isXHomingActivated() throws Exception {
		return null;
	}

	@Override
	public Boolean isYHomingActivated() throws Exception {
		return null;
	}

	@Override
	public Boolean isZHomingActivated() throws Exception {
		return null;
	}

	@Override
	public Boolean isTracerTowerOut() throws Exception {
		return null;
	}

	@Override
	public Boolean isElectricProbeActive() throws Exception {
		return null;
	}

	@Override
	public Boolean isxAxisSetPointDone() throws Exception {
		return null;
	}

	@Override
	public Boolean isyAxisSetPointDone() throws Exception {
		return null;
	}

	@Override
	public Boolean iszAxisSetPointDone() throws Exception {
		return null;
	}

	@Override
	public Boolean isCncUnderThreshold() throws Exception {
		return null;
	}

	@Override
	public Boolean isInRunning() throws Exception {
		return null;
	}

	@Override
	public Boolean isInStopped() throws Exception {
		return null;
	}

	@Override
	public Boolean isxAxisSopped() throws Exception {
		return null;
	}

	@Override
	public Boolean isyAxisSopped() throws Exception {
		return null;
	}

	@Override
	public Boolean iszAxisSopped() throws Exception {
		return null;
	}

	/**
	 * Emergency is also null, so this class never reports it as true or false.
	 */
	@Override
	public Boolean isInEmergency() throws Exception {
		return null;
	}

}
