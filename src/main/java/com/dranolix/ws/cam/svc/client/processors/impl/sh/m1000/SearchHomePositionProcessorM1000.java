/*
 * Homes the M1000 by running ShM1000Commands.searchHomePosition on the processor's actuator and
 * reports OK once it completes. The inherited commands field is cast to ShM1000Commands, which is
 * the only type the constructor accepts.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SearchHomePositionProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShProcessorUtils;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class SearchHomePositionProcessorM1000 extends SearchHomePositionProcessor {

	public SearchHomePositionProcessorM1000(ShM1000Commands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(commands, actuator, userRequestHandler, machineEventHandler);
	}
	
	@Override
	protected RCElementResult doHomingSpecific() throws Exception {
		ShM1000Commands shCommands = (ShM1000Commands)commands;
		
		try {
			shCommands.searchHomePosition(getActuator());
		} catch (Exception e) {
			// On failure the board is reset through ShProcessorUtils and the original exception is
			// rethrown, so the caller still sees the error and no OK result is produced.
			ShProcessorUtils.resetAfterFailure(shCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			throw e;
		}
		
		return RCElementResult.createOk();
	}

}
