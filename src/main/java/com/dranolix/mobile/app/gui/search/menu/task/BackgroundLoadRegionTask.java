/*
 * Reads the region currently held by WizardSearchService on a worker thread and passes it to
 * RegionListener.getRegionSDO in onPostExecute, keeping screen orientation locked in between. No
 * remote call is made here, whereas BackgroundLoadRegionByIdTask fetches the region again by id
 * from the data service.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

public class BackgroundLoadRegionTask extends BackgroundAsyncTask<Void, Void, RegionSDO> {

    private static final String TAG = BackgroundLoadRegionTask.class.getSimpleName();
    private final RegionListener listener;
    private WizardSearchService wizardSearchService;

    public BackgroundLoadRegionTask(MainContext mainContext, WizardSearchService wizardSearchService, RegionListener listener) {
        super(mainContext);
        this.wizardSearchService = wizardSearchService;
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected RegionSDO doInBackground(Void... params) {
        // Nothing is caught, and the stored value, null included, goes to the listener unchanged.
        return wizardSearchService.getRegionSDO();
    }

    @Override
    protected void onPostExecute(RegionSDO result) {
        if (listener != null) {
            listener.getRegionSDO(result);
        }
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
