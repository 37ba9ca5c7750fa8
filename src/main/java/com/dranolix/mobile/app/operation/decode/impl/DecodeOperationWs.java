/*
 * Decode operation chosen for BT and BT_BLE connections. Each decode call builds a new
 * DecodeOperationWsTask with this operation's context and listener, then executes it with the
 * input. stop, pause and resume log and then forward to the task from the latest decode, so a
 * decode call must come first.
 */
package com.dranolix.mobile.app.operation.decode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.operation.decode.task.DecodeOperationWsTask;

public class DecodeOperationWs extends DecodeOperationBase implements DecodeOperation {

	private final static String TAG = DecodeOperationWs.class.getName();
	
	/**
	 * Replaced on every decode call and null until the first one.
	 */
	private DecodeOperationWsTask decodeTask;
	
	protected DecodeOperationWs(MainContext mainContext,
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
		decodeTask = new DecodeOperationWsTask(getMainContext(), getOperationListener());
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
