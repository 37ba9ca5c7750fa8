/*
 * Drives the M1000 axes board through an Actuator by sending text command lines that end in a
 * carriage return, and reads its digital inputs as bit masks. A single lazily created instance
 * holds fixed feed rates, homing timeouts, motor geometry and currents, and the factory and its
 * processors share it. Homing runs Z, then X, then Y, and each axis waits for its movement to end
 * under its own timeout before the next one starts. moveToHome lifts Z before moving X and Y, and
 * overridden getters expose the board-specific constants and variable numbers.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShCommands;

public class ShM1000Commands extends ShCommands {
	
	// 
	// singleton
	//
	private static ShM1000Commands instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ShM1000Commands getInstance() {
		if (null == instance) {
			instance = new ShM1000Commands();
		}
		return instance;
	}
	
	
	// AXES BOARD INPUTS
	public final int X_HOMING_MASK    = 0x01;
	/**
	 * Each mask selects one bit of the axes board input word; getInput is compared only against 0,
	 * so set versus clear is all that matters.
	 */
	public final int Y_HOMING_MASK    = 0x02;
	public final int Z_HOMING_MASK    = 0x04;
	public final int SHIELD_MASK      = 0x08;
	public final int TRACER_TOWER_MASK= 0x10;
	
	/**
	 * Returned through getElectricContactMask rather than tested in this class.
	 */
	public final int ELECTRIC_CONTACT_MASK = 0x80;
	
	public final int homingFeedRate;
	public final int fastFeedRate;
	public final int readFeedRate;
	public final int accelerationRamp;
	public final int X_HOMING_TIMEOUT;
	public final int Y_HOMING_TIMEOUT;
	public final int Z_HOMING_TIMEOUT;
	public final int X_MOTOR_REVOLUTION_STEPS;
	public final int Y_MOTOR_REVOLUTION_STEPS;
	public final int Z_MOTOR_REVOLUTION_STEPS;
	public final int X_MOTOR_STEP_FRACTIONS;
	public final int Y_MOTOR_STEP_FRACTIONS;
	public final int Z_MOTOR_STEP_FRACTIONS;
	public final double X_AXIS_REVOLUTION_SPACE;
	public final double Y_AXIS_REVOLUTION_SPACE;
	public final double Z_AXIS_REVOLUTION_SPACE;
	public final String runCurrent;
	public final String stopCurrent;
	
	/**
	 * Exposed through getMaxSpindleRpmOnBattery and getPsuVoltageThreshold; nothing in this class
	 * compares against them itself.
	 */
	public final int MAX_SPINDLE_RPM_ON_BATTERY = 7500;
	public final double PSU_VOLTAGE_THRESHOLD   = 44.0;
	
	/**
	 * Variable numbers returned by getSupplyVoltageVar and getSpindleRpmVar.
	 */
	public final int SUPPLY_VOLTAGE_VAR = 202;
	public final int SPINDLE_RPM_VAR = 201;
	
	/**
	 * Starts false and is recomputed only by manageFirmwareVersions.
	 */
	private boolean isElectricContactStatusSupported = false;
	
	
	private ShM1000Commands() {
		
		homingFeedRate = 35000;
		fastFeedRate   = 120000;
		readFeedRate   = 20000;
		accelerationRamp = 1;
		X_HOMING_TIMEOUT = 12000;
		Y_HOMING_TIMEOUT = 12000;
		Z_HOMING_TIMEOUT = 9000;
		X_MOTOR_REVOLUTION_STEPS = 200;
		Y_MOTOR_REVOLUTION_STEPS = 200;
		Z_MOTOR_REVOLUTION_STEPS = 200;
		X_MOTOR_STEP_FRACTIONS   = 8;
		Y_MOTOR_STEP_FRACTIONS   = 8;
		Z_MOTOR_STEP_FRACTIONS   = 8;
		X_AXIS_REVOLUTION_SPACE  = 317.5; // 0.25 * 25.4 * 50;
		Y_AXIS_REVOLUTION_SPACE  = 317.5; // 0.25 * 25.4 * 50;
		Z_AXIS_REVOLUTION_SPACE  = 317.5; // 0.25 * 25.4 * 50;
		runCurrent = "1.5";
		stopCurrent = "0.3";
		
		// AKYL mode is off after construction, so manageFirmwareVersions takes the
		// firmware-version branch unless setAKYL(true) is called later.
		setAKYL(false);
	}
	

	
	@Override
	public boolean isShieldOpen(Actuator actuator) throws Exception {
		// open shield is TRUE
		return 0 == getInput(SHIELD_MASK, actuator);
	}
	/**
	 * Homing sensors count as active when their bit is set, the opposite sense of the shield and
	 * tracer tower inputs.
	 */
	@Override
	public boolean isXHomingActivated(Actuator actuator) throws Exception {
		return 0 != getInput(X_HOMING_MASK, actuator);
	}
	@Override
	public boolean isYHomingActivated(Actuator actuator) throws Exception {
		return 0 != getInput(Y_HOMING_MASK, actuator);
	}
	@Override
	public boolean isZHomingActivated(Actuator actuator) throws Exception {
		return 0 != getInput(Z_HOMING_MASK, actuator);
	}
	
	@Override
	public boolean isTracerOut(Actuator actuator) throws Exception {
		// open tracer tower is TRUE
		return 0 == getInput(TRACER_TOWER_MASK, actuator);
	}
	
	
	
	@Override
	public void setSpindleSpeed(Actuator actuator, int speed) throws Exception {
		// The speed is sent as a decimal number exactly as given; for example, 7500 becomes S=7500
		// followed by a carriage return.
		actuator.tx("S=" + speed + "\r");
	}
	
	@Override
	public void setSpindleActive(Actuator actuator, boolean active) {
		// Both states use the same P15 argument, and only the G68 or G67 prefix differs.
		if (active) {
			actuator.tx("G68P15\r");
		} else {
			actuator.tx("G67P15\r");
		}
	}
	
	@Override
	public void manageFirmwareVersions() {
		// In AKYL mode support is assumed; otherwise the flag ends up as the result of
		// isFwVersionsGreaterOrEqual on boardFwVersion against 0.53.
		if (isAKYL()) {
			isElectricContactStatusSupported = true;
		} else {
			if (null == boardFwVersion) {
				isElectricContactStatusSupported = false;
			}
			isElectricContactStatusSupported = isFwVersionsGreaterOrEqual(boardFwVersion, "0.53");
		}
	}		
	
	@Override
	public boolean isElectricContactStatusSupported() {
		return isElectricContactStatusSupported;
	}	
	
	/**
	 * Each axis routine blocks in waitForMovementEnd before returning, so the axes home one at a
	 * time and an exception on any axis skips the ones after it.
	 */
	@Override
	public void searchHomePosition(Actuator actuator) throws Exception {
		// Z Homing first
		zAxisHoming(actuator);

		// the X axis
		xAxisHoming(actuator);

		// and then Y
		yAxisHoming(actuator);


	}

	private void xAxisHoming(Actuator actuator) throws Exception {
		actuator.tx("@06X0\r");
		actuator.tx("@06X1\r");
		actuator.tx("F" + homingFeedRate + "\r");


		// if initial sensor detector is already activated, move back to get out
		if (isXHomingActivated(actuator)) {
			actuator.tx("@06X0\r");
			actuator.tx("G51X+\r");
			actuator.tx("G0X50\r");
			actuator.tx("@06X1\r");
		}

		actuator.tx("G51X-\r");
		actuator.tx("G0X-5\r");

		waitForMovementEnd(X_HOMING_TIMEOUT, actuator);
	}

	/**
	 * Same sequence as xAxisHoming, using Y letters and Y_HOMING_TIMEOUT (12000).
	 */
	private void yAxisHoming(Actuator actuator) throws Exception {
		actuator.tx("@06Y0\r");
		actuator.tx("@06Y1\r");
		actuator.tx("F" + homingFeedRate + "\r");


		// if initial sensor detector is already activated, move back to get out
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

	/**
	 * Same sequence for Z, using Z_HOMING_TIMEOUT, which at 9000 is shorter than the 12000 used
	 * for X and Y.
	 */
	private void zAxisHoming(Actuator actuator) throws Exception {
		actuator.tx("@06Z0\r");
		actuator.tx("@06Z1\r");
		actuator.tx("F" + homingFeedRate + "\r");


		// if initial sensor detector is already activated, move back to get out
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
		int fastFeedrate = getFastFeedrate();

		// lift the gauge first
		actuator.tx("G0Z0F" + fastFeedrate + "\r");

		// then move the axis
		actuator.tx("G0X0Y0F" + fastFeedrate + "\r");
		// A single wait covers both moves and passes null instead of a value like the per-axis
		// timeouts used by the homing routines.
		waitForMovementEnd(null, actuator);
	}
	
	@Override
	public void setMotorsPowerActivated(Actuator actuator, boolean activated) {
		
	}
	
	@Override
	public int getElectricContactMask() {
		// This getter and the ones below return the fixed values above as overrides of the base
		// class accessors.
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
