/*
 * Answers every calibration call with a new OK result without contacting a machine, building a
 * request or auditing, and ignores the code argument. This lets the calibration flow run for FAKE
 * connections.
 */
package com.dranolix.mobile.app.operation.calibration.impl;

import android.content.Context;

import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

public class CalibrateOperationFake extends CalibrateOperationBase {
	private static final String TAG = CalibrateOperationFake.class.getName();

	protected CalibrateOperationFake(Context context, MachineOperationListener operationListener) {
		super(context, operationListener);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	/**
	 * A fresh SdkwReturn is built on each call, so a caller may modify it without affecting later
	 * calls; only its type is set, and other fields stay as the constructor leaves them.
	 */
	@Override
	public SdkwReturn calibrateCutterTracer(String code) {
		SdkwReturn sr = new SdkwReturn();
		sr.setSdkwReturnType(SdkwReturnType.OK);

		return sr;
	}

	@Override
	public SdkwReturn adjustTracer(String code) {
		SdkwReturn sr = new SdkwReturn();
		sr.setSdkwReturnType(SdkwReturnType.OK);

		return sr;
	}

	@Override
	public SdkwReturn calibrateJaw(String code) {
		SdkwReturn sr = new SdkwReturn();
		sr.setSdkwReturnType(SdkwReturnType.OK);

		return sr;
	}

	@Override
	public SdkwReturn tracerTowerSetup(String code) {
		SdkwReturn sr = new SdkwReturn();
		sr.setSdkwReturnType(SdkwReturnType.OK);

		return sr;
	}

	@Override
	public SdkwReturn getJaws(String code) {
		SdkwReturn sr = new SdkwReturn();
		sr.setSdkwReturnType(SdkwReturnType.OK);

		return sr;
	}

}
