package com.dranolix.mobile.app.operation.decode;

import com.dranolix.mobile.app.operation.MachineOperation;

/**
 * Machine operation that starts a key decode and lets the caller stop, pause or resume it while it
 * runs.
 */
public interface DecodeOperation extends MachineOperation {

	void decode(DecodeOperationInput decodeOperationInput);
	
	/**
	 * Stop decode operation
	 */
	public void stop ();
	
	/**
	 * Pause decode operation
	 */
	public void pause ();
	
	/**
	 * Resume decode operation
	 */
	public void resume ();
	
}
