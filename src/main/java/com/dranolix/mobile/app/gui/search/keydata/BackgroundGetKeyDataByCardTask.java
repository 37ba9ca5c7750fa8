/*
 * Loads key data for a card search result the caller already holds. The card instance id is read
 * straight from that result, with no lookup or search-service update here.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataByCardTask extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataByCardTask.class.getSimpleName();
	private CardResultSDO cardResult;
	
	public BackgroundGetKeyDataByCardTask(MainContext mainContext, CardResultSDO cardResult, BackgroundSetKeyDataListener listener) {
		super(mainContext, listener);
		this.cardResult = cardResult;
	}

	@Override
	protected String getTAG() {
		return null;
	}
	
	@Override
	protected void onPreExecuteSpecific() {
		
	}

	@Override
	protected Integer getCardInstanceId() throws RemoteServiceException {
		// With no result the id is null, so the base task skips the key-data request and shows a
		// generic error.
		if(cardResult == null) {
			return null;
		}
	
		return cardResult.getCardInstanceId();
	}

}
