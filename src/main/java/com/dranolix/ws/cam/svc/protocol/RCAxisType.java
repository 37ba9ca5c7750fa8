package com.dranolix.ws.cam.svc.protocol;

/**
 * Enumerates the six axis letters used by the protocol.
 */
public enum RCAxisType {
	X, Y, Z, A, B, C
}
