package com.dranolix.sdkw;

/**
 * Integer equivalents for enumerations used by the request handler
 */
public enum SdkwUserRequestReturn {
	/**
	 * YES or OK answered
	 */
	YES_OR_OK(0),
	/**
	 * NO answered
	 */
	NO(1),
	/**
	 * Operation has been cancelled
	 */
	CANCEL(2);
	
	/**
	 * Ids 0..2 currently match declaration order. Still use getId(), not ordinal().
	 */
	private final int id;
	SdkwUserRequestReturn(int id) { this.id = id; }
	public final int getId() { return id; }
}
