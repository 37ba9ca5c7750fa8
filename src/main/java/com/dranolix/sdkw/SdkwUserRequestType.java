package com.dranolix.sdkw;

public enum SdkwUserRequestType {
	/**
	 * No buttons to show
	 */
	DIALOG_EMPTY(0),
	/**
	 * Just OK
	 */
	DIALOG_OK(1),
	/**
	 * OK and CANCEL
	 */
	DIALOG_OK_CANCEL(2),
	/**
	 * YES and NO
	 */
	DIALOG_YES_NO(3),
	/**
	 * YES, NO and CANCEL
	 */
	DIALOG_YES_NO_CANCEL(4);
	
	/**
	 * Ids 0..4 currently match declaration order. Still use getId(), not ordinal().
	 */
	private final int id;
	SdkwUserRequestType(int id) { this.id = id; }
	public final int getId() { return id; }
}
