/*
 * Stands in for the smart XY move of SmartMoveToXYProcessor by building a result without any
 * machine call. It logs every argument through the actuator's tx method and records the start
 * position as the sequence. The final position is a new RCPosition built from the start and
 * adjusted by setSmart with the axis and target. Limits, retract distance, step distance and step
 * direction appear only in the logged text.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SmartMoveToXYProcessor;
import com.dranolix.ws.cam.svc.protocol.RCAxisType;
import com.dranolix.ws.cam.svc.protocol.RCPosition;
import com.dranolix.ws.cam.svc.protocol.RCSmartMoveResult;
import com.dranolix.ws.cam.svc.protocol.adaptors.RCPositionAdaptor;
import com.dranolix.ws.cam.svc.protocol.adaptors.RCSmartMoveResultAdaptor;

public class SmartMoveToXYProcessorMock extends SmartMoveToXYProcessor {
	public SmartMoveToXYProcessorMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		super(null,actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected RCSmartMoveResult smartMoveToXY(RCPosition position, RCAxisType axis, double target, double upperLimit, double lowerLimit,double retractDistance, double stepDistance, RCSmartMoveResult.RcSmartMoveDirectionType stepDirection, Integer timeout) {
		getActuator().tx(
				"[SmartMoveToXY ("+RCPositionAdaptor.positionToString(position)+", "+axis+", "+target+", "+upperLimit+", "+lowerLimit+", "+retractDistance+", "+stepDistance+", "+stepDirection+", "+timeout+")]");
		RCSmartMoveResult result = new RCSmartMoveResult();
		// Only one entry goes into the sequence, the start position, so the reported path has no
		// intermediate steps.
		result.addPositionToSequence(position);
		result.setFinalPosition(new RCPosition(position).setSmart(axis,target));
		// The reply line renders the whole result after the final position is set, so the log
		// shows both sequence and final position.
		getActuator().tx("[ ... responding : \""+RCSmartMoveResultAdaptor.resultToString(result)+"\"]");
		return result;
	}
}
