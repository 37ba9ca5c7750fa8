/*
 * Loads key data for a serial-number search result. The base task asks for the card instance id,
 * which this class reads from the result passed in, and then fetches the key data itself. The
 * cylinder task extends this class unchanged.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataBySerialNumberTask extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataBySerialNumberTask.class.getSimpleName();
	private SerialNumberResultSDO serialNumberResult;

	public BackgroundGetKeyDataBySerialNumberTask(MainContext mainContext,
			SerialNumberResultSDO serialNumberResult,
			BackgroundSetKeyDataListener listener) 
	{
		super(mainContext, listener);
		this.serialNumberResult = serialNumberResult;
	}

	@Override
	protected String getTAG() {
		return TAG;
	}
	
	@Override
	protected void onPreExecuteSpecific() {
		
	}

	@Override
	protected Integer getCardInstanceId() throws RemoteServiceException {
		// A null result means there is no card to load, and the base task then shows a generic
		// error.
		if (serialNumberResult == null) {
			return null;
		}
		
		return serialNumberResult.getCardInstanceId();
	}

}
