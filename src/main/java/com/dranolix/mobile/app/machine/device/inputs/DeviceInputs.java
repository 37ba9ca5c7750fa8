/*
 * Declares the machine-state queries that each class built by DeviceInputsFactory answers: shield,
 * three homing switches, tracer tower, electric probe, per-axis set-point and stop flags, and
 * running, stopped and emergency states.
 */
package com.dranolix.mobile.app.machine.device.inputs;

public interface DeviceInputs {

	/**
	 * Every query returns a boxed Boolean, so implementations may return null as well as true or
	 * false, and any of them may throw.
	 */
	Boolean isShieldOpen() throws Exception;
	Boolean isXHomingActivated() throws Exception;
	Boolean isYHomingActivated() throws Exception;
	Boolean isZHomingActivated() throws Exception;
	Boolean isTracerTowerOut() throws Exception;
	Boolean isElectricProbeActive() throws Exception;
	Boolean isxAxisSetPointDone() throws Exception ;
	Boolean isyAxisSetPointDone() throws Exception ;
	Boolean iszAxisSetPointDone() throws Exception ;
	Boolean isCncUnderThreshold() throws Exception ;
	Boolean isInRunning() throws Exception ;
	Boolean isInStopped() throws Exception ;
	Boolean isxAxisSopped() throws Exception ;
	Boolean isyAxisSopped() throws Exception ;
	Boolean iszAxisSopped() throws Exception ;
	Boolean isInEmergency() throws Exception ;
}
