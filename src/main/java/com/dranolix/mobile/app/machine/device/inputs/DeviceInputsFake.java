/*
 * Fallback the factory returns when no real or mock class matches. The shield, homing and tracer
 * queries throw a device-not-supported exception whose details name the query. Every later query
 * returns null.
 */
package com.dranolix.mobile.app.machine.device.inputs;

import com.dranolix.mobile.app.exception.InvalidMachineDeviceException;

public class DeviceInputsFake implements DeviceInputs {

	/**
	 * The protected constructor limits creation to this package and to subclasses.
	 */
	protected DeviceInputsFake() {
	}

	/**
	 * All five of the first queries fail with an exception rather than report a value.
	 */
	@Override
	public Boolean isShieldOpen() throws InvalidMachineDeviceException {
		// The method name passed as the details tells the caller which query was unsupported.
		throw InvalidMachineDeviceException.deviceNotSupported.setExceptionDetails("isShieldOpen");
	}

	@Override
	public Boolean isXHomingActivated() throws InvalidMachineDeviceException {
		throw InvalidMachineDeviceException.deviceNotSupported.setExceptionDetails("isXHomingActivated");
	}

	@Override
	public Boolean isYHomingActivated() throws InvalidMachineDeviceException {
		throw InvalidMachineDeviceException.deviceNotSupported.setExceptionDetails("isYHomingActivated");
	}

	@Override
	public Boolean isZHomingActivated() throws InvalidMachineDeviceException {
		throw InvalidMachineDeviceException.deviceNotSupported.setExceptionDetails("isZHomingActivated");
	}

	@Override
	public Boolean isTracerTowerOut() throws InvalidMachineDeviceException {
		throw InvalidMachineDeviceException.deviceNotSupported.setExceptionDetails("isTracerTowerOut");
	}

	/**
	 * From this query on nothing throws; each returns null, which raises a NullPointerException if
	 * unboxed to a boolean.
	 */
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

	@Override
	public Boolean isInEmergency() throws Exception {
		return null;
	}

}
