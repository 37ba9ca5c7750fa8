/*
 * Drives the M1001 controller by sending text commands, each ending in a carriage return, through
 * an Actuator, and answers input questions by testing single-bit masks with the inherited
 * getInput. One shared instance comes from getInstance, so the electric-contact flag set by
 * manageFirmwareVersions is seen by every caller. searchHomePosition runs the per-axis homing
 * helpers in Z, X, Y order. Each helper blocks until its own movement ends before the next one
 * starts.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShCommands;

/**
 * Commands for the M1001 cam controller firmware.
 */
public class ShM1001Commands extends ShCommands {

	private static ShM1001Commands instance;
	/**
	 * Single-bit masks handed to getInput; each input method below tests only its own bit.
	 */
	public final int X_HOMING_MASK = 0x001;
	public final int Y_HOMING_MASK = 0x002;
	public final int Z_HOMING_MASK = 0x004;
	public final int SHIELD_MASK = 0x008;
	public final int TRACER_TOWER_MASK = 0x010;
	public final int ELECTRIC_CONTACT_MASK = 0x080;

	public final int homingFeedRate = 35000;
	public final int fastFeedRate = 120000;
	public final int readFeedRate = 20000;
	public final int accelerationRamp = 1;

	/**
	 * Per-axis limits handed to waitForMovementEnd at the end of the matching homing helper.
	 */
	public final int X_HOMING_TIMEOUT = 12000;
	public final int Y_HOMING_TIMEOUT = 7500;
	public final int Z_HOMING_TIMEOUT = 9000;

	public final int X_MOTOR_REVOLUTION_STEPS = 200;
	public final int Y_MOTOR_REVOLUTION_STEPS = 200;
	public final int Z_MOTOR_REVOLUTION_STEPS = 200;
	public final int X_MOTOR_STEP_FRACTIONS = 8;
	public final int Y_MOTOR_STEP_FRACTIONS = 8;
	public final int Z_MOTOR_STEP_FRACTIONS = 8;

	public final double X_AXIS_REVOLUTION_SPACE = 317.5;
	public final double Y_AXIS_REVOLUTION_SPACE = 317.5;
	public final double Z_AXIS_REVOLUTION_SPACE = 317.5;

	public final String runCurrent = "1.5";
	public final String stopCurrent = "0.3";
	public final int MAX_SPINDLE_RPM_ON_BATTERY = 7500;
	public final double PSU_VOLTAGE_THRESHOLD = 44.0;
	/**
	 * Controller variable numbers, returned as they are by getSupplyVoltageVar and
	 * getSpindleRpmVar.
	 */
	public final int SUPPLY_VOLTAGE_VAR = 202;
	public final int SPINDLE_RPM_VAR = 201;

	/**
	 * Stays false until manageFirmwareVersions has run, whatever the board version is.
	 */
	private boolean isElectricContactStatusSupported = false;

	private ShM1001Commands() {
		super();
		// Starts with AKYL off, so manageFirmwareVersions decides support from the board version
		// unless AKYL is switched on later.
		this.setAKYL(false);
	}

	/**
	 * The first call creates the instance and every later call returns that same object, along
	 * with its flag state.
	 */
	public static ShM1001Commands getInstance() {
		if (instance == null) {
			instance = new ShM1001Commands();
		}
		return instance;
	}

	@Override
	public boolean isShieldOpen(Actuator actuator) throws Exception {
		// The shield counts as open when its masked input reads zero, the opposite sense to the
		// homing checks below.
		return getInput(SHIELD_MASK, actuator) == 0;
	}

	@Override
	public boolean isXHomingActivated(Actuator actuator) throws Exception {
		return getInput(X_HOMING_MASK, actuator) != 0;
	}

	@Override
	public boolean isYHomingActivated(Actuator actuator) throws Exception {
		return getInput(Y_HOMING_MASK, actuator) != 0;
	}

	@Override
	public boolean isZHomingActivated(Actuator actuator) throws Exception {
		return getInput(Z_HOMING_MASK, actuator) != 0;
	}

	@Override
	public boolean isTracerOut(Actuator actuator) throws Exception {
		// The tracer counts as out when its masked input reads zero.
		return getInput(TRACER_TOWER_MASK, actuator) == 0;
	}

	@Override
	public void setSpindleSpeed(Actuator actuator, int rpm) throws Exception {
		// The rpm is sent unchanged and without a range check, so 7500 becomes S=7500 followed by
		// a carriage return.
		actuator.tx("S=" + rpm + "\r");
	}

	@Override
	public void setSpindleActive(Actuator actuator, boolean active) {
		// G68P15 switches the spindle on and G67P15 switches it off; no movement wait follows.
		if (active) {
			actuator.tx("G68P15\r");
		} else {
			actuator.tx("G67P15\r");
		}
	}

	@Override
	public void setMotorsPowerActivated(Actuator actuator, boolean activate) {
	}

	@Override
	public void manageFirmwareVersions() {
		// AKYL mode always counts as supported. Otherwise a null board version gives false, and
		// any version that isFwVersionsGreaterOrEqual rates at or above 0.53 gives true.
		if (isAKYL()) {
			isElectricContactStatusSupported = true;
		} else {
			if (boardFwVersion == null) {
				isElectricContactStatusSupported = false;
			} else {
				isElectricContactStatusSupported = isFwVersionsGreaterOrEqual(boardFwVersion, "0.53");
			}
		}

	}

	@Override
	public boolean isElectricContactStatusSupported() {
		return isElectricContactStatusSupported;
	}

	@Override
	public void searchHomePosition(Actuator actuator) throws Exception {
		// Z homes first, and X and Y follow only after the previous axis's wait has returned.
		zAxisHoming(actuator);
		xAxisHoming(actuator);
		yAxisHoming(actuator);
	}

	private void xAxisHoming(Actuator actuator) throws Exception {
		actuator.tx("@06X0\r");
		actuator.tx("@06X1\r");
		actuator.tx("F" + homingFeedRate + "\r");
		// If the X homing input already reads active, X is first sent to 50 inside an @06X0 to
		// @06X1 bracket, before the negative G51X- approach.
		if (isXHomingActivated(actuator)) {
			actuator.tx("@06X0\r");
			actuator.tx("G51X+\r");
			actuator.tx("G0X50\r");
			actuator.tx("@06X1\r");
		}
		actuator.tx("G51X-\r");
		actuator.tx("G0X-5\r");
		// Blocks for up to X_HOMING_TIMEOUT. yAxisHoming and zAxisHoming repeat this same sequence
		// for their own axis and timeout.
		waitForMovementEnd(X_HOMING_TIMEOUT, actuator);
	}

	private void yAxisHoming(Actuator actuator) throws Exception {
		actuator.tx("@06Y0\r");
		actuator.tx("@06Y1\r");
		actuator.tx("F" + homingFeedRate + "\r");
		if (isYHomingActivated(actuator)) {
			actuator.tx("@06Y0\r");
			actuator.tx("G51Y+\r");
			actuator.tx("G0Y50\r");
			actuator.tx("@06Y1\r");
		}
		actuator.tx("G51Y-\r");
		actuator.tx("G0Y-5\r");
		waitForMovementEnd(Y_HOMING_TIMEOUT, actuator);
	}

	private void zAxisHoming(Actuator actuator) throws Exception {
		actuator.tx("@06Z0\r");
		actuator.tx("@06Z1\r");
		actuator.tx("F" + homingFeedRate + "\r");
		if (isZHomingActivated(actuator)) {
			actuator.tx("@06Z0\r");
			actuator.tx("G51Z+\r");
			actuator.tx("G0Z50\r");
			actuator.tx("@06Z1\r");
		}
		actuator.tx("G51Z-\r");
		actuator.tx("G0Z-5\r");
		waitForMovementEnd(Z_HOMING_TIMEOUT, actuator);
	}

	@Override
	public void moveToHome(Actuator actuator) throws Exception {
		// Uses the inherited getFastFeedrate rather than the fastFeedRate field. Z goes to 0 in
		// its own block before X and Y move together, and null is passed as the wait timeout.
		int fastFeedrate = getFastFeedrate();
		actuator.tx("G0Z0F" + fastFeedrate + "\r");
		actuator.tx("G0X0Y0F" + fastFeedrate + "\r");
		waitForMovementEnd(null, actuator);
	}

	@Override
	public int getElectricContactMask() {
		return ELECTRIC_CONTACT_MASK;
	}

	@Override
	public int getMaxSpindleRpmOnBattery() {
		return MAX_SPINDLE_RPM_ON_BATTERY;
	}

	@Override
	public double getPsuVoltageThreshold() {
		return PSU_VOLTAGE_THRESHOLD;
	}

	@Override
	public int getReadFeedRate() {
		return readFeedRate;
	}

	@Override
	public int getSpindleRpmVar() {
		return SPINDLE_RPM_VAR;
	}

	@Override
	public int getSupplyVoltageVar() {
		return SUPPLY_VOLTAGE_VAR;
	}

}
