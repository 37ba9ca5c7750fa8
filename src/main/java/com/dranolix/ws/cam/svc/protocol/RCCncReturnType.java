package com.dranolix.ws.cam.svc.protocol;

/**
 * Outcomes of a CNC instruction. RCAnswerUtil stores the constant's name, so renaming a constant
 * changes the text that is sent.
 */
public enum RCCncReturnType {
	ok,
	genericError,
	moveSafeToUnableToComplete,
	interruptedByReset,
	interruptedByAlarm,
	timeoutError,
	readError,
	invalidDeviceTypeError,
}
