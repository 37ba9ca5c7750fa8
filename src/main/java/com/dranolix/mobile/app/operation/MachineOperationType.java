/*
 * Names the three kinds of machine operation that an end event can report.
 */
package com.dranolix.mobile.app.operation;

public enum MachineOperationType {
	
	CUT,
	DECODE,
	CALIBRATION,
	
}
