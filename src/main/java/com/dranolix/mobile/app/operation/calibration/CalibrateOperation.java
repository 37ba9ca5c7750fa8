package com.dranolix.mobile.app.operation.calibration;

import com.dranolix.mobile.app.operation.MachineOperation;
import com.dranolix.sdkw.SdkwReturn;

/**
 * Calibration steps. Each takes a UUID string and returns its SdkwReturn result.
 */
public interface CalibrateOperation extends MachineOperation {
	
	public SdkwReturn getJaws(String aUUID);

	public SdkwReturn calibrateJaw(String aUUID);

	public SdkwReturn tracerTowerSetup(String aUUID);

	public SdkwReturn adjustTracer(String aUUID);
	
	public SdkwReturn calibrateCutterTracer(String aUUID);
		
}
