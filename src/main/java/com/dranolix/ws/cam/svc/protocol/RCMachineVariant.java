package com.dranolix.ws.cam.svc.protocol;

/**
 * Machine variants carried by RCInputData, with Unknown first at ordinal 0.
 */
public enum RCMachineVariant {
	Unknown, M1000StdClean, M1001StdClean;
}
