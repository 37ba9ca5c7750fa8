/*
 * Loads key data for a key blank identified by a serial-number search result, taking the card
 * instance id directly from that result. Its logic matches the serial-number task, but it keeps
 * its own log tag.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataByKeyBlankTask extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataByKeyBlankTask.class.getSimpleName();
	private SerialNumberResultSDO serialNumberResult;
	
	public BackgroundGetKeyDataByKeyBlankTask(MainContext mainContext, SerialNumberResultSDO serialNumberResult, BackgroundSetKeyDataListener listener) {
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
		// A missing result returns null, so the base task skips the remote call and shows a
		// generic error.
		if(serialNumberResult != null) {
			return serialNumberResult.getCardInstanceId();
		}
		return null;
	}

}
