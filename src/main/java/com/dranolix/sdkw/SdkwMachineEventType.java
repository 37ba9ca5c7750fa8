/*
 * Machine event kinds in four groups, machine open/close, program lifecycle, operator requests and
 * errors, each with a fixed integer id.
 */
package com.dranolix.sdkw;

public enum SdkwMachineEventType {
	
	MACHINE_OPEN(50),
	MACHINE_CLOSE(55),
	
	PROGRAM_BEGIN(10),
	PROGRAM_COMPLETED(11),
	PROGRAM_END(12),
	PROGRAM_INTERRUPTED(13),
	
	REQUEST_TO_LOAD_NEW_KEY(21),
	REQUEST_TO_ROTATE_KEY(22),
	REQUEST_TO_RESOLVE_KEY_NOT_FOUND(23),
	
	ERROR_WRONG_JAW(5),
	ERROR_MISSING_KEY(6),
	ERROR_UNABLE_TO_DECODE(7);
	
	/**
	 * Ids do not follow declaration order (MACHINE_OPEN is 50, ERROR_WRONG_JAW is 5), so use
	 * getId, not ordinal(), wherever the numeric code matters.
	 */
	private int id;

	private SdkwMachineEventType(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}
	
}
