/*
 * Decode operation that the factory falls back to for connection types it does not map. Its
 * decode, stop, pause and resume do nothing, so no task is created and the listener gets no setup,
 * start or end callbacks from it.
 */
package com.dranolix.mobile.app.operation.decode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

public class DecodeOperationFake extends DecodeOperationBase implements DecodeOperation {

	private final static String TAG = DecodeOperationFake.class.getName();
	
	protected DecodeOperationFake(MainContext mainContext,
			MachineOperationListener operationListener) {
		super(mainContext, operationListener);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	/**
	 * Overload outside the DecodeOperation contract: it ignores both arguments and returns a new
	 * result marked OK.
	 */
	public SdkwReturn decode(final int cardInstanceId,
			final SdkwKeyData.SdkwKeyDataKey keyDataKey) {
		SdkwReturn ri = new SdkwReturn();
		ri.setSdkwReturnType(SdkwReturnType.OK);
		return ri;
	}

	@Override
	public void decode(DecodeOperationInput decodeOperationInput) {
		// do nothing		
	}

	@Override
	public void stop() {
		// do nothing	
	}

	@Override
	public void pause() {
		// do nothing	
	}

	@Override
	public void resume() {
		// do nothing	
	}

}
