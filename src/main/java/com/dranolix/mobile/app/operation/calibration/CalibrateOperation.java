/*
 * Machine operation for calibration steps. Each method takes a code string and returns the SDK
 * result, covering jaw listing, jaw calibration and tracer setup and adjustment.
 */
package com.dranolix.mobile.app.operation.calibration;

import com.dranolix.mobile.app.operation.MachineOperation;
import com.dranolix.sdkw.SdkwReturn;

public interface CalibrateOperation extends MachineOperation {
	
	public SdkwReturn getJaws(String code);

	public SdkwReturn calibrateJaw(String code);

	public SdkwReturn tracerTowerSetup(String code);

	public SdkwReturn adjustTracer(String code);
	
	public SdkwReturn calibrateCutterTracer(String code);
		
}
