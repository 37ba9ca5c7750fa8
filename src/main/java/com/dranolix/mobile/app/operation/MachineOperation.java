/*
 * Empty marker type shared by machine operations such as CalibrateOperation and
 * MachineOperationBase.
 */
package com.dranolix.mobile.app.operation;

public interface MachineOperation {
	
}
