/*
 * Decode operation chosen for WIFI connections. Each decode call builds a new
 * DecodeOperationSdkwTask with this operation's context and listener, then executes it with the
 * input. stop, pause and resume log and then forward to the task from the most recent decode, so
 * they must come after a decode call.
 */
package com.dranolix.mobile.app.operation.decode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.operation.decode.task.DecodeOperationSdkwTask;

public class DecodeOperationSdkw extends DecodeOperationBase implements DecodeOperation {

	private final static String TAG = DecodeOperationSdkw.class.getName();
	
	/**
	 * Replaced on every decode call and null until the first one.
	 */
	private DecodeOperationSdkwTask decodeTask;
	
	protected DecodeOperationSdkw(MainContext mainContext,
			MachineOperationListener operationListener) {
		super(mainContext, operationListener);
	}
	
	@Override
	protected String getTAG() {
		return TAG;
	}
	
	@Override
	public void decode(DecodeOperationInput decodeOperationInput) {
		logDebug(getTAG(), "DECODE");
		decodeTask = new DecodeOperationSdkwTask(getMainContext(), getOperationListener());
		decodeTask.execute(decodeOperationInput);			
	}	

	@Override
	public void stop() {
		logDebug(getTAG(), "STOP");
		decodeTask.stop();
	}

	@Override
	public void pause() {
		logDebug(getTAG(), "PAUSE");
		decodeTask.pause();
	}

	@Override
	public void resume() {
		logDebug(getTAG(), "RESUME");
		decodeTask.resume();
	}
	
}
