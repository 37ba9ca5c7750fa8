/*
 * Stores a chosen AliasTypeSDO in the WizardSearchService on a worker thread, then reports the
 * same object back through AliasTypeListener.setAliasTypeSDO in onPostExecute. Orientation is
 * locked before the store and unlocked after the callback or on cancel.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

public class BackgroundSetAliasTypeTask extends BackgroundAsyncTask<Void, Void, Void> {


    private static final String TAG = BackgroundSetAliasTypeTask.class.getSimpleName();
    private AliasTypeSDO aliasTypeSDO;
    private WizardSearchService wizardSearchService;
    private AliasTypeListener aliasTypeListener;

    public BackgroundSetAliasTypeTask(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeSDO, AliasTypeListener aliasTypeListener) {
        super(mainContext);
        this.wizardSearchService = wizardSearchService;
        this.aliasTypeSDO = newAliasTypeSDO;
        this.aliasTypeListener = aliasTypeListener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... params) {
        wizardSearchService.setAliasTypeSDO(aliasTypeSDO);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Unlike the loading tasks, this one does not null-check the listener, so one must be
        // supplied. The listener gets the object that was stored, not a value read back from the
        // service.
        aliasTypeListener.setAliasTypeSDO(aliasTypeSDO);
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {

        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

}
