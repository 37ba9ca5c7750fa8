/*
 * Finds the card for a bookmark using results the wizard search service already holds, so the
 * shared key-data task can load that card's data. Only the bookmark's type id is read. It decides
 * whether the card instance id comes from the stored card result or from the stored serial-number
 * result.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkType;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataByBookmarks extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataByBookmarks.class.getSimpleName();
	
	BookmarkBean bookmarkBean;
	
	public BackgroundGetKeyDataByBookmarks(MainContext mainContext, BookmarkBean bookmarkBean, BackgroundSetKeyDataListener listener) {
		super(mainContext, listener);
		this.bookmarkBean = bookmarkBean;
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
		// The search service comes from the machine context held by the base task, and the results
		// read below must already be stored there when this runs.
		WizardSearchService wizardSearchService = getMachineContext().getServices().getWizardSearchService();
		if(bookmarkBean != null) {
			if( bookmarkBean.getBookmarkTypeId() == BookmarkType.CARD.getId() ) {
				return wizardSearchService.getCardResult().getCardInstanceId();
			} else if( bookmarkBean.getBookmarkTypeId() == BookmarkType.SERIAL_NUMBER.getId() ) {
				return wizardSearchService.getSerialNumberResult().getCardInstanceId();
			}
		}
		// A null bookmark, or any type id other than card or serial number, gives null, which the
		// base task reports as a generic error.
		return null;
	}

}
