/*
 * Reads the alias type held by the WizardSearchService on a worker thread and passes it to an
 * AliasTypeListener in onPostExecute, with the screen orientation locked in between. Unlike the
 * other tasks here, cancelling also closes the main activity's waiting indicator.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

public class BackgroundLoadAliasTypeTask extends BackgroundAsyncTask<Void, Void, AliasTypeSDO> {

    private static final String TAG = BackgroundLoadAliasTypeTask.class.getSimpleName();
    private final AliasTypeListener listener;
    private WizardSearchService wizardSearchService;

    public BackgroundLoadAliasTypeTask(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeListener listener) {
        super(mainContext);
        this.wizardSearchService = wizardSearchService;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected AliasTypeSDO doInBackground(Void... params) {
        // No exception is caught, and whatever the service returns, null included, reaches the
        // listener unchanged.
        return wizardSearchService.getAliasTypeSDO();
    }

    @Override
    protected void onPostExecute(AliasTypeSDO result) {
        // The listener sets views, so it is called here, on the main thread.
        if (listener != null) {
            listener.getAliasTypeSDO(result);
        }
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Only the cancel path closes the waiting indicator; onPostExecute does not close it.
        MainContext.getInstance().getMainActivity().closeWaiting();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

}
