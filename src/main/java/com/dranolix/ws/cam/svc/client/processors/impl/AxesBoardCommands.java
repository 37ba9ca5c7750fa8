/*
 * Declares the operations a motion board must offer to the processors: homing, waiting for motion
 * to end, per-axis and machine status flags, supply voltage, spindle and motor power, Bluetooth
 * naming, and pause, resume and stop. Most methods take the Actuator to use on each call and
 * declare throws Exception. The two power setters and the four board info getters declare no
 * checked exception.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;

public interface AxesBoardCommands {

	public abstract void moveToHome(Actuator actuator) throws Exception;

	/**
	 * The interface defines moveToHome and searchHomePosition as two separate operations. Each one
	 * declares throws Exception, so a caller must handle or propagate a failure from the board.
	 */
	public abstract void searchHomePosition(Actuator actuator) throws Exception;

	/**
	 * timeoutMillis is a boxed Integer, so callers can pass null; what null means is left to the
	 * implementation.
	 */
	public abstract void waitForMovementEnd(Integer timeoutMillis,
			Actuator actuator) throws Exception;

	/**
	 * The status queries from isRunning through isElectricProbeActive each return one boolean
	 * flag. A caller that needs several flags makes one call per flag, passing the same actuator
	 * each time.
	 */
	public abstract boolean isRunning(Actuator actuator) throws Exception;

	public abstract boolean isStopped(Actuator actuator) throws Exception;

	public abstract boolean isxAxisSetPointDone(Actuator actuator) throws Exception;

	public abstract boolean isxAxisStopped(Actuator actuator) throws Exception;

	public abstract boolean isyAxisSetPointDone(Actuator actuator) throws Exception;

	public abstract boolean isyAxisStopped(Actuator actuator) throws Exception;

	public abstract boolean iszAxisSetPointDone(Actuator actuator) throws Exception;

	public abstract boolean iszAxisStopped(Actuator actuator) throws Exception;

	public abstract boolean isZHomingActivated(Actuator actuator) throws Exception;

	public abstract boolean isXHomingActivated(Actuator actuator) throws Exception;

	public abstract boolean isYHomingActivated(Actuator actuator) throws Exception;

	public abstract boolean isBatteryPowered(Actuator actuator) throws Exception;

	public abstract boolean isInEmergency(Actuator actuator) throws Exception;

	public abstract boolean isShieldOpen(Actuator actuator) throws Exception;

	public abstract boolean isElectricProbeActive(Actuator actuator) throws Exception;

	public abstract double readSupplyVoltage(Actuator actuator) throws Exception;

	/**
	 * wantedSpeed is a plain int. This interface places no range on it, so any limit must be
	 * enforced by the implementation or by the caller.
	 */
	public abstract void setSpindleSpeed(Actuator actuator, int wantedSpeed) throws Exception;

	/**
	 * Unlike setSpindleSpeed, this method and setMotorsPowerActivated declare no checked
	 * exception. An implementation can therefore report a failure only through an unchecked
	 * exception.
	 */
	public abstract void setSpindleActive(Actuator actuator, boolean active);

	public abstract void setMotorsPowerActivated(Actuator actuator, boolean activated);

	/**
	 * The four board info getters take no Actuator, so an implementation must answer them without
	 * the per-call actuator the other methods receive.
	 */
	public abstract String getBoardFwVersion();

	public abstract String getBoardBootVersion();

	public abstract String getBoardModel();

	public abstract String getBoardPlcVersion();

	public abstract String readBlueToothName(Actuator actuator) throws Exception;

	public abstract void writeBlueToothName(Actuator actuator, String channelAlias) throws Exception;

	public abstract String readBlueToothAddress(Actuator actuator) throws Exception;

	public abstract boolean isTracerOut(Actuator actuator) throws Exception;

	/**
	 * pause, resume and stop report their outcome as a boolean and may also throw. Callers
	 * therefore have two failure paths to handle.
	 */
	public abstract boolean pause(Actuator actuator) throws Exception;

	public abstract boolean resume(Actuator actuator) throws Exception;

	public abstract boolean stop(Actuator actuator) throws Exception;

}
