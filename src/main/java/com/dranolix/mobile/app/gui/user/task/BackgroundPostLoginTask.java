/*
 * Runs after a successful login to initialise the online resources service off the main thread.
 * Only the first profile passed to execute is checked. When it is null nothing is initialised, and
 * the task returns no result.
 */
package com.dranolix.mobile.app.gui.user.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class BackgroundPostLoginTask extends BackgroundAsyncTask<UserProfileBean, Void, Void> {

	private static final String TAG = "BackgroundPostLoginTask";

	public BackgroundPostLoginTask(MainContext mainContext) {
		super(mainContext);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected Void doInBackground(UserProfileBean... pUserProfileList) {
		UserProfileBean tmpUP = null;
		if (pUserProfileList != null) {
			tmpUP = pUserProfileList[0];
		}
		if (tmpUP != null) {
			getMainServices().getOnlineResourcesService().init(true);
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void pResponse) {
		super.onPostExecute(pResponse);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}
}
