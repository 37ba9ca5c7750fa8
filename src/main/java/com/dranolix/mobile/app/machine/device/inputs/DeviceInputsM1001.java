/*
 * Real input queries for M1001 machines over standard or BLE Bluetooth, with the same bodies as
 * the M1000 class. Every method forwards to the current command set with the stored actuator.
 * Because the command set comes from the global context's variant on each call, an M1000 variant
 * there would route these calls to the M1000 commands.
 */
package com.dranolix.mobile.app.machine.device.inputs;

import com.dranolix.lib.actuator.Actuator;

public class DeviceInputsM1001 extends DeviceInputsBluetoothBase implements DeviceInputs {

	protected DeviceInputsM1001(Actuator actuator) {
		// Stores the actuator from the Bluetooth remote; the factory passes it in unchanged.
		super(actuator);
	}

	@Override
	public Boolean isShieldOpen() throws Exception {
		// A missing or unlisted global variant gives a null command set, so every query here
		// throws NullPointerException before it reaches the device.
		return getShCommands().isShieldOpen(getActuator());
	}

	@Override
	public Boolean isXHomingActivated() throws Exception {
		return getShCommands().isXHomingActivated(getActuator());
	}

	@Override
	public Boolean isYHomingActivated() throws Exception {
		return getShCommands().isYHomingActivated(getActuator());
	}

	@Override
	public Boolean isZHomingActivated() throws Exception {
		return getShCommands().isZHomingActivated(getActuator());
	}

	@Override
	public Boolean isTracerTowerOut() throws Exception {
		// Tracer-tower state is read through the command set's isTracerOut.
		return getShCommands().isTracerOut(getActuator());
	}

	@Override
	public Boolean isElectricProbeActive() throws Exception {
		return getShCommands().isElectricProbeActive(getActuator());
	}

	@Override
	public Boolean isxAxisSetPointDone() throws Exception {
		return getShCommands().isxAxisSetPointDone(getActuator());
	}

	@Override
	public Boolean isyAxisSetPointDone() throws Exception {
		return getShCommands().isyAxisSetPointDone(getActuator());	}

	@Override
	public Boolean iszAxisSetPointDone() throws Exception {
		return getShCommands().iszAxisSetPointDone(getActuator());
	}

	@Override
	public Boolean isCncUnderThreshold() throws Exception {
		return getShCommands().isCncUnderThreshold(getActuator());
	}

	@Override
	public Boolean isInRunning() throws Exception {
		// The running and stopped queries call isRunning and isStopped on the command set.
		return getShCommands().isRunning(getActuator());
	}

	@Override
	public Boolean isInStopped() throws Exception {
		return getShCommands().isStopped(getActuator());
	}

	@Override
	public Boolean isInEmergency() throws Exception {
		return getShCommands().isInEmergency(getActuator());
	}

	@Override
	public Boolean isxAxisSopped() throws Exception {
		// Stop flags go to the command set's Stopped methods, one per axis.
		return getShCommands().isxAxisStopped(getActuator());
	}

	@Override
	public Boolean isyAxisSopped() throws Exception {
		return getShCommands().isyAxisStopped(getActuator());
	}

	@Override
	public Boolean iszAxisSopped() throws Exception {
		return getShCommands().iszAxisStopped(getActuator());
	}
	
}
