/*
 * Fetches key data for a card taken from an archive record, as one variant of the shared
 * background key-data task. The base task calls getCardInstanceId in its background step. This
 * variant first records the archive in the archive wizard's search service, then returns the
 * archive's card instance id for the base task to load.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataByArchiveTask extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataByArchiveTask.class.getSimpleName();
	private ArchiveBean archive;
	private GuiArchiveWizard guiWizard;
	
	public BackgroundGetKeyDataByArchiveTask(MainContext mainContext, GuiArchiveWizard guiWizard, 
			ArchiveBean archive, BackgroundSetKeyDataListener listener) 
	{
		super(mainContext, listener);
		this.archive = archive;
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
	protected Integer getCardInstanceId() throws RemoteServiceException, ArchiveServiceException {
		// A null archive returns null before the search service is touched, and the base task
		// turns that null into a generic error dialog.
		if (archive == null) {
			return null;
		}
		
		guiWizard.getWizardSearchService().setArchive(archive);
		return archive.getCardInstanceId();
	}

}
