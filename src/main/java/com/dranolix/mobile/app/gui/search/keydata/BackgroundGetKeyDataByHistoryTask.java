/*
 * Loads key data for a card recorded in key history. The history entry is first stored in the
 * history wizard's search service. Its card instance id is then returned to the base task, which
 * fetches the key data and stores it.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.history.wizard.GuiHistoryWizard;
import com.dranolix.mobile.app.service.exception.KeyHistoryServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataByHistoryTask extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataByHistoryTask.class.getSimpleName();
	private KeyHistoryBean keyHistoryBean;
	private GuiHistoryWizard guiWizard;
	
	public BackgroundGetKeyDataByHistoryTask(MainContext mainContext, 
			GuiHistoryWizard guiWizard, 
			KeyHistoryBean keyHistoryBean, 
			BackgroundSetKeyDataListener listener)
	{
		super(mainContext, listener);
		this.keyHistoryBean = keyHistoryBean;
		this.guiWizard = guiWizard;
	}
	
	@Override
	protected void onPreExecuteSpecific() {
		
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	protected Integer getCardInstanceId() throws RemoteServiceException, KeyHistoryServiceException {
		// With no history entry the search service is left unchanged, and the null id ends in the
		// base task's generic error dialog.
		if (keyHistoryBean == null) {
			return null;
		}
		
		// A KeyHistoryServiceException thrown here is caught by the base task, and the return
		// value it carries is what gets reported.
		guiWizard.getWizardSearchService().setKeyHistory(keyHistoryBean);
		return keyHistoryBean.getCardInstanceId();
	}

}
