/*
 * Moves an M1001 machine to its home position through the shared ShM1001Commands object. If
 * moveToHome throws, ShProcessorUtils.resetAfterFailure resets the board and the same exception is
 * rethrown, so the caller still sees the original failure type and message; on success an OK
 * result is returned.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.MoveToHomeProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShProcessorUtils;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class MoveToHomeProcessorM1001 extends MoveToHomeProcessor {
    public MoveToHomeProcessorM1001(ShM1001Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
        super(commands, actuator, userRequestHandler, machineEventHandler);
    }

	@Override
    protected RCElementResult doMoveToHomeSpecific() throws Exception {
		ShM1001Commands myCommands = (ShM1001Commands) this.commands;
		try {
        	myCommands.moveToHome(getActuator());
        } catch(Exception e) {
        	ShProcessorUtils.resetAfterFailure(myCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
        	throw e;
        }
		return RCElementResult.createOk();
    }
}
