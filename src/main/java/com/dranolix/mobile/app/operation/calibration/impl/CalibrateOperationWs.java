/*
 * Runs calibration commands for Bluetooth connections as background web-service tasks. Each method
 * formats a "VERB:code:TRUE" command, builds the request via buildRcInputData, starts a task that
 * holds the operation listener, and returns at once. Outcomes reach that listener, not the return
 * value, and nothing here is audited.
 */
package com.dranolix.mobile.app.operation.calibration.impl;

import android.content.Context;

import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.task.CalibrationWsTask;
import com.dranolix.mobile.app.operation.calibration.task.GetJawsListWsTask;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

public class CalibrateOperationWs extends CalibrateOperationBase {
	private static final String TAG = CalibrateOperationWs.class.getName();

	protected CalibrateOperationWs(Context context,
			MachineOperationListener operationListener) {
		super(context, operationListener);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}


	@Override
	public SdkwReturn calibrateCutterTracer(String code) {
		String jawCode = "CALIBRATE_TRACER:"+code+":TRUE";

		RCInputData rcInputData = buildRcInputData(getMachineContext()
						.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		// Each call builds its own task from the main context and the listener, so several calls
		// start separate tasks.
		CalibrationWsTask task = new CalibrationWsTask(getMainContext(),
				getOperationListener());
		// execute starts the task and returns without waiting; the task, not this method, reports
		// success or failure to the listener.
		task.execute(rcInputData);

		// OK whatever the eventual outcome, meaning only that the task was started; a failing
		// calibration is not visible in this value.
		return new SdkwReturn(SdkwReturnType.OK);
	}

	@Override
	public SdkwReturn adjustTracer(String code) {
		String jawCode = "ADJUST_TRACER:"+code+":TRUE";

		RCInputData rcInputData = buildRcInputData(getMachineContext()
						.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		CalibrationWsTask task = new CalibrationWsTask(getMainContext(),
				getOperationListener());
		task.execute(rcInputData);

		return new SdkwReturn(SdkwReturnType.OK);
	}

	@Override
	public SdkwReturn tracerTowerSetup(String code) {
		String jawCode = "TRACER_TOWER_SETUP:"+code+":TRUE";

		RCInputData rcInputData = buildRcInputData(getMachineContext()
						.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		CalibrationWsTask task = new CalibrationWsTask(getMainContext(),
				getOperationListener());
		task.execute(rcInputData);

		return new SdkwReturn(SdkwReturnType.OK);
	}



	@Override
	public SdkwReturn getJaws(String code) {
		// The jaw list uses the LIST_JAWS verb, so code "A1" gives "LIST_JAWS:A1:TRUE", and it
		// runs in a GetJawsListWsTask instead of a CalibrationWsTask.
		String jawCode = "LIST_JAWS:"+code+":TRUE";

		RCInputData rcInputData = buildRcInputData(getMachineContext()
						.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		GetJawsListWsTask task = new GetJawsListWsTask(getMainContext(),
				getOperationListener());
		task.execute(rcInputData);

		return new SdkwReturn(SdkwReturnType.OK);
	}


	@Override
	public SdkwReturn calibrateJaw(String code) {
		String jawCode ="CALIBRATE_JAW:"+code+":TRUE";

		RCInputData rcInputData = buildRcInputData(getMachineContext()
						.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		CalibrationWsTask task = new CalibrationWsTask(getMainContext(),
				getOperationListener());
		task.execute(rcInputData);

		return new SdkwReturn(SdkwReturnType.OK);
	}
}
