/*
 * Brings an M1001 axis board to a known state when a client connects, then homes the machine.
 * initActuator clears alarms and reads the firmware version, preferring the AKYL-style reply when
 * one comes back. It rewrites two per-axis parameter sets only when their read-back differs, and
 * if either was rewritten it cycles the alarm and reset. It then sends a fixed list of axis,
 * homing, current, step and alarm settings, waits for the shield to close and runs the M1001
 * homing. Every command except the AKYL probe goes through checkReturn, so the first non-ok reply
 * aborts the sequence with a command-failed result.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.ClientConnectProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.WaitUntilShieldClosedProcessorSh;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public class ClientConnectProcessorM1001 extends ClientConnectProcessor {
    public ClientConnectProcessorM1001(ShM1001Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
        super(commands, actuator, userRequestHandler, machineEventHandler);
    }

	@Override
    protected RCElementResult initActuator() {
		ShM1001Commands myCommands = (ShM1001Commands) this.commands;
		try {
			myCommands.resetAlarm(getActuator());
			myCommands.reset(getActuator());
			// The reply data of %99 is the default version string; it is used unless the %199
			// probe below succeeds.
			ActuatorReturn ret = getActuator().tx("%99\r");
			checkReturn(ret);
			String ver = ret.getData();
			boolean toReset = false;

			// AKYL: %199 risponde AKYLx per ogni asse
			ret = getActuator().tx("%199\r");
			// The %199 probe skips checkReturn, so a failed or short reply is tolerated and the
			// board is simply treated as non-AKYL.
			if (ret.isOk()) {
				String ver2 = ret.getData();
				// The reply must be longer than 4 characters and contain "AKYL"; only then are the
				// flag and the version string switched.
				if (ver2 != null && ver2.length() > 4) {
					if (ver2.contains("AKYL")) {
						myCommands.setAKYL(true);
						ver = ver2;
					}
				}
			}
			// The last character of the version reply is dropped before parsing. An empty or null
			// reply throws here, and the catch below turns that into a command-failed result.
			myCommands.parseFirmwareVersions(ver.substring(0, ver.length() - 1));
			myCommands.manageFirmwareVersions();
			checkReturn(getActuator().tx("G67P15\r"));
			ret = getActuator().tx("%11\r");
			checkReturn(ret);
			String results = ret.getData();
			// The read-back includes a trailing "$" that the write command does not send. For
			// example, a reply of "X1.5Y1.5Z1.5$" skips the write, and any other reply rewrites
			// all three axes and sets toReset.
			if (!results.equals("X" + "1.5" + "Y" + "1.5" + "Z" + "1.5" + "$")) {
				checkReturn(getActuator().tx("@11X" + "1.5" + "Y" + "1.5" + "Z" + "1.5" + "\r"));
                toReset = true;
			}

			ret = getActuator().tx("%12\r");
			checkReturn(ret);
			results = ret.getData();
            // Same check as %11, but for %12 with 0.3 per axis. Either mismatch alone is enough to
            // trigger the reset cycle.
            if (!results.equals("X" + "0.3" + "Y" + "0.3" + "Z" + "0.3" + "$")) {
                checkReturn(getActuator().tx("@12X" + "0.3" + "Y" + "0.3" + "Z" + "0.3" + "\r"));
                toReset = true;
			}

            // settings were changed: cycle the alarm and reset the board
            if (toReset) {
                // An interrupt while sleeping keeps the interrupt flag set and aborts the setup.
                try {
                    // Three 20 ms pauses surround the order forceAlarm, reset, resetAlarm, which
                    // adds about 60 ms to the connect only when a setting was rewritten.
                    Thread.sleep(20);
                    myCommands.forceAlarm(getActuator());
                    Thread.sleep(20);
                    myCommands.reset(getActuator());
                    myCommands.resetAlarm(getActuator());
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                    return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
                }
            }

			// ENABLE ALL AXES
			checkReturn(getActuator().tx("@85,0\r"));
		    // ABSOLUTE MOVEMENT
		    checkReturn(getActuator().tx("G71\r"));
		    // LINEAR INTERPOLATION
		    checkReturn(getActuator().tx("@71X2Y2Z2\r"));
			// ABSOLUTE POSITION SETTING (CENTER)
		    checkReturn(getActuator().tx("G68 H4,0,0,0\r"));

		    // SET HOMING LEVEL AND DIRECTION
		    checkReturn(getActuator().tx("@31 X1 Y0 Z1\r"));
		    // SET HOMING SPEED GAIN
		    checkReturn(getActuator().tx("@06 X1 Y1 Z1\r"));

		    // AKYL boards skip the torque limit and the current settings; all other steps run for
		    // both kinds.
		    if (!myCommands.isAKYL()) {
			    // TORQUE LIMIT (set to 400/1000)
			    checkReturn(getActuator().tx("@56 X400 Y400 Z400\r"));
			    // NORMAL CURRENT (set to 1000/1000)
			    checkReturn(getActuator().tx("@53 X1000 Y1000 Z1000\r"));
			    // AXIS CURRENT DOWN RATIO BY TIME NORMAL
			    checkReturn(getActuator().tx("@57 X" + 1 + "Y" + 1 + "Z" + 1 + "\r"));
            }
			// DISABLE ALL AXES
			checkReturn(getActuator().tx("@84,0\r"));

			// SET STEP PER MM
			checkReturn(getActuator().tx("@54 X" + 120000 + "\r"));
			// Each axis gets its own @54 command with the same 120000 value, and each reply is
			// checked separately.
			checkReturn(getActuator().tx("@54 Y" + 120000 + "\r"));
			checkReturn(getActuator().tx("@54 Z" + 120000 + "\r"));

			// BEFORE SETTING ALARM RESET ACTION (hardware - alarm signal)
		    checkReturn(getActuator().tx("G67 H5\r"));

		    //SEND ALARM TRIGGER CONFIGURATION
		    checkReturn(getActuator().tx("@01 I4,0,0\r"));

		    checkReturn(getActuator().tx("@99\r"));
		    checkReturn(getActuator().tx("S=10000\r"));
		    checkReturn(getActuator().tx("G57,1\r")); // set PWM

			// The element id is -1. The processor's result is not inspected, so only an exception
			// from processElement stops the connect here.
			RCElement rcElement = new RCElement(-1, RCElementType.CamRequestWaitUntilShieldClosed, null);
			WaitUntilShieldClosedProcessorSh p = new WaitUntilShieldClosedProcessorSh(myCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			p.processElement(rcElement);
			
			// Homing runs last, only after every setting command has replied ok. A non-OK result
			// is returned unchanged, and an exception (thrown after that processor's own failure
			// reset) falls through to the catch below.
			SearchHomePositionProcessorM1001 homing = new SearchHomePositionProcessorM1001(myCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			RCElementResult result = homing.doHomingSpecific();
			if (result.getReturnType() != SdkwReturnType.OK) {
				return result;
			}
			
		} catch (Exception ex) {
			// Any failure, including checkReturn's generic exception, maps to
			// ERROR_RC_CLIENT_COMMAND_FAILED with no attempt to undo commands already sent.
			ex.printStackTrace();
			return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
		}
		return RCElementResult.createOk();
    }
    
	/**
	 * Only ActuatorReturnType.ok passes. Any other type throws a plain Exception whose message
	 * carries no detail about which command failed.
	 */
	private void checkReturn(ActuatorReturn ret) throws Exception {
		if (ret.getType() != ActuatorReturnType.ok) {
			throw new Exception("Command failed");
		}
	}    
}
