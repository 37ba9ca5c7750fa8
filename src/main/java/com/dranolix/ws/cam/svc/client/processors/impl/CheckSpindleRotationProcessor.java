/*
 * Runs a spindle start check. It reads the timeout, nominal rpm and allowed percent error from the
 * element and derives a minimum acceptable speed from them. It then makes up to three start
 * attempts, each polling the spindle until it reaches that speed, a fault or emergency appears, or
 * the timeout runs out. Subclasses supply the machine-specific steps: limiting the rpm, reading
 * speed and fault state, resetting, restarting and recovering. On a timeout or when the attempts
 * are used up, the user sees a dialog.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShCommands;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType.RCElementProperty;

public abstract class CheckSpindleRotationProcessor extends ElementProcessor {

	/**
	 * Outcome of one polling attempt. The switch in processElement maps each value to either
	 * finishing the check or trying again.
	 */
	private enum SpindleStartResult {
		OK,
		TIMEOUT,
		FAULT,
		EMERGENCY
	}

	public CheckSpindleRotationProcessor(AxesBoardCommands commands, Actuator actuator,
										 SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}

	/**
	 * Only a FAULT result moves on to another attempt. Every other result ends the check inside
	 * the loop.
	 */
	private static final int spindleStartAttempts = 3;

	@Override
	public RCElementResult processElement(RCElement element) {

		Integer timeout = null;
		Integer nominalRpm = null;
		Double maxPercentError = null;

		// A malformed property value becomes an invalid element result here. An absent property is
		// caught by the null check that follows.
		try {

			timeout = RCElementPropertyUtil.getInteger(element.getProperties(),RCElementProperty.timeout);
			nominalRpm = RCElementPropertyUtil.getInteger(element.getProperties(),RCElementProperty.nominalRpm);
			maxPercentError = RCElementPropertyUtil.getDouble(element.getProperties(),RCElementProperty.maxPercentError);

		} catch(IllegalArgumentException iae) {
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
		}

		if (timeout == null || nominalRpm == null || maxPercentError == null) return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);

		try {
			// Example: if limitSpindleRpm caps 12000 to 10000 and maxPercentError is 5,
			// maxErrorRPM is (int)(10000 * 0.05) = 500 and rpmThreshold is 9500. The cast
			// truncates, so a fractional error such as 499.9 becomes 499.
			final Integer effectiveRpmThreshold = limitSpindleRpm(nominalRpm);
			final int maxErrorRPM = (int) ( effectiveRpmThreshold * ( maxPercentError / 100d ));

			final int rpmThreshold = effectiveRpmThreshold - maxErrorRPM;

			for ( int a = 0; a < spindleStartAttempts; a ++) {

				// The lowered rpmThreshold goes in as checkSpindleStart's minimumRpm and is the
				// speed to reach. The effective threshold goes in as its rpmThreshold and is only
				// printed. The timeout is in seconds, and the speed is polled every 100 ms.
				SpindleStartResult result = checkSpindleStart(a, rpmThreshold, effectiveRpmThreshold, timeout, 100);

				switch (result) {
					case OK:
						return RCElementResult.createOk();

					// machine error recovery runs before the dialog, so the machine is already
					// being recovered while the user reads the message.
					case TIMEOUT:
						// Errore su timeout
						recoverMachineError();
						getUserRequestHandler().handleRequest(SdkwUserRequestType.DIALOG_OK, "cutting.spindleStartTimeout", null);
						return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);

					// An emergency ends the check after recovery, with no dialog of its own.
					case EMERGENCY:

						// Gestisci l'EMG
						recoverMachineError();
						return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);

					// If the reset succeeds, the code waits 200 ms and restarts the spindle. If
					// the reset returns false, there is no restart. Either way, the break leaves
					// only the switch, and the loop goes on to the next attempt.
					case FAULT:
						// Guasto, prova a resettare e riavviare il mandrino
						if (resetSpindleStartFault()){
							try {
								Thread.sleep(200);
								restartSpindle();
							} catch (InterruptedException e) {
								Thread.currentThread().interrupt();
								e.printStackTrace();
							}
						}
						break;
				}
			}

			// Reached only after all three attempts ended in FAULT.
			recoverMachineError();
			getUserRequestHandler().handleRequest(SdkwUserRequestType.DIALOG_OK, "cutting.spindleStartFault", null);
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);

		} catch (Exception e) {
			e.printStackTrace();
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
		}

	}

	// Polls the spindle speed until it reaches minimumRpm, a fault or emergency shows up, or the timeout elapses
	private SpindleStartResult checkSpindleStart(int attempt, int minimumRpm, int rpmThreshold, long secondsTimeout, int waitInMillis) throws Exception {

		// This cast requires the board commands to be ShCommands. Any other implementation throws
		// ClassCastException, which processElement reports as a command failure.
		final ShCommands sh = (ShCommands)this.commands;

		final long timeout = secondsTimeout * 1000L;
		final long start = System.currentTimeMillis();
		long curr;
		int maxRpm = 0;

		// Because this is a do-while, at least one poll happens even with a zero timeout. With a 5
		// s timeout and 100 ms waits, there are about 50 polls before a TIMEOUT result.
		do {

			Thread.sleep(waitInMillis);

			curr = System.currentTimeMillis();

			// Emergency is checked before fault, and both are checked before the speed. If
			// emergency and fault show up in the same poll, the result is EMERGENCY.
			if (sh.getStatus(this.getActuator()).isCncInEmergency()) return SpindleStartResult.EMERGENCY;

			if (this.isSpindleFaultActive())
				return SpindleStartResult.FAULT;

			final int rpm = this.readCurrentSpindleSpeed();

			// maxRpm records the peak speed of this attempt, which the timeout log prints.
			if ( rpm > maxRpm) maxRpm = rpm;

			System.out.println( rpm + "/" + rpmThreshold + " (" + minimumRpm + ")");

			if ( rpm >= minimumRpm ) {
				return SpindleStartResult.OK;
			}

		} while ( ( curr-start ) <= timeout);

		System.out.println("WARNING : SPINDLE START TIMEOUT !!!");
		System.out.println("ATT={" + attempt + "} RPM={" + maxRpm + "/" + rpmThreshold + "}");

		return SpindleStartResult.TIMEOUT;

	}

	protected abstract boolean resetSpindleStartFault() throws Exception;

	protected abstract boolean isSpindleFaultActive() throws Exception;

	protected abstract int limitSpindleRpm(int nominalRpm) throws Exception;

	protected abstract int readCurrentSpindleSpeed() throws Exception;

	protected abstract void restartSpindle();

	protected abstract void recoverMachineError() throws Exception;

}
