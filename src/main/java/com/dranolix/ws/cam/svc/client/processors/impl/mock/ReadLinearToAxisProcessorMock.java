/*
 * Replaces the axis read of ReadLinearToAxisProcessor. It passes a line listing all six arguments
 * to the actuator's tx method, then a second line announcing the reply, and returns 1500.0
 * whatever the arguments are.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.ReadLinearToAxisProcessor;

public class ReadLinearToAxisProcessorMock extends ReadLinearToAxisProcessor {
	public ReadLinearToAxisProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected Double readLinearToAxis(String axisType,double position, String readMode, int feedrate, boolean deactivateOnEnd, Integer timeout) throws Exception {
		// String concatenation turns a null timeout into the text null, so a missing timeout still
		// produces a full log line.
		getActuator().tx("[ReadLinearTo ("+axisType+", "+position+", "+readMode+", "+feedrate+", "+deactivateOnEnd+", "+timeout+")]");
		getActuator().tx("[ ... responding \"1500.0\"]");
		return new Double(1500.);
	}
}
