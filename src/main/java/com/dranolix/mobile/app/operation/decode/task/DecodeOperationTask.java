package com.dranolix.mobile.app.operation.decode.task;

import com.dranolix.mobile.app.operation.decode.DecodeOperation;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;

/**
 * Task-side contract; repeats the decode, stop, pause and resume calls so the tasks can be driven
 * directly.
 */
public interface DecodeOperationTask extends DecodeOperation {

	/** Start decode operation */
	public void decode (DecodeOperationInput decodeOperationInput);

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
