/*
 * Accepts a work-calibration update element without reading its properties or touching the board,
 * actuator or handlers.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

//This processor class simply does no job and reports OK
public class UpdateWorkCalibrationProcessor extends ElementProcessor {

	public UpdateWorkCalibrationProcessor(AxesBoardCommands boardCommands, Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(boardCommands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	public RCElementResult processElement(RCElement element) {
		// No answer object is attached, unlike processors that echo the element id, so callers get
		// only the OK return type.
		return new RCElementResult(SdkwReturnType.OK, null);
	}
}
