/*
 * Runs calibration commands synchronously over the SDK CAM service for WIFI connections. Each
 * method formats a command string and builds the request through buildRcInputData with the current
 * machine's serial number. It then calls calibrate on the calling thread, audits the same request,
 * and returns the service's result directly.
 */
package com.dranolix.mobile.app.operation.calibration.impl;

import android.content.Context;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

public class CalibrateOperationSdkw extends CalibrateOperationBase {
	private static final String TAG = CalibrateOperationSdkw.class.getName();

	protected CalibrateOperationSdkw(Context context,
			MachineOperationListener operationListener) {
		super(context, operationListener);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	public SdkwReturn calibrateCutterTracer(String code) {
		// Commands follow "VERB:code:TRUE", so code "A1" gives "CALIBRATE_TRACER:A1:TRUE"; a null
		// code is concatenated as "null".
		String jawCode = "CALIBRATE_TRACER:"+code+":TRUE";
		// Reaching MainContext directly resolves to the same machine context as
		// getMachineContext(), since getMainContext() returns the same singleton.
		MachineContext machineContext = MainContext.getInstance()
				.getCurrentMachineContext();
		CamService camService = machineContext.getServices().getCamService();

		RCInputData rcInputData = buildRcInputData(machineContext
				.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		SdkwReturn  sdkwReturn = camService.calibrate(rcInputData);
		// The audit runs only after calibrate returns; if calibrate throws, nothing is audited.
		audit(AuditEvent.calibrateEvent, rcInputData);

		return sdkwReturn;
	}

	@Override
	public SdkwReturn adjustTracer(String code) {
		String jawCode = "ADJUST_TRACER:"+code+":TRUE";
		MachineContext machineContext = MainContext.getInstance()
				.getCurrentMachineContext();
		CamService camService = machineContext.getServices().getCamService();

		RCInputData rcInputData = buildRcInputData(machineContext
				.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		SdkwReturn  sdkwReturn = camService.calibrate(rcInputData);
		audit(AuditEvent.calibrateEvent, rcInputData);

		return sdkwReturn;
	}


	@Override
	public SdkwReturn calibrateJaw(String code) {
		// Same sequence as the tracer methods, but the service and the serial number are reached
		// through the base helpers.
		String jawCode = "CALIBRATE_JAW:"+code+":TRUE";

		CamService camService = getMachineServices().getCamService();

		RCInputData rcInputData = buildRcInputData(getMachineContext()
				.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		SdkwReturn   sdkwReturn = camService.calibrate(rcInputData);
		audit(AuditEvent.calibrateEvent, rcInputData);

		return sdkwReturn;
	}

	@Override
	public SdkwReturn tracerTowerSetup(String code) {
		String jawCode ="TRACER_TOWER_SETUP:"+code+":TRUE";

		CamService camService = getMachineContext().getServices()
				.getCamService();

		RCInputData rcInputData = buildRcInputData(getMachineContext()
				.getMachineRemote().getRemoteDevice().getSerialNumber(),
				jawCode);

		SdkwReturn  sdkwReturn = camService.calibrate(rcInputData);
		audit(AuditEvent.calibrateEvent, rcInputData);

		return sdkwReturn;
	}



	@Override
	public SdkwReturn getJaws(String code) {

		CamService camService = getMachineServices().getCamService();

		// The code argument is ignored here and an empty command string is sent, unlike the other
		// methods, through the same calibrate call and audit event.
		RCInputData rcInputData = buildRcInputData(getMachineContext()
				.getMachineRemote().getRemoteDevice().getSerialNumber(),
				"");

		SdkwReturn   sdkwReturn = camService.calibrate(rcInputData);
		audit(AuditEvent.calibrateEvent, rcInputData);

		return sdkwReturn;
	}

}
