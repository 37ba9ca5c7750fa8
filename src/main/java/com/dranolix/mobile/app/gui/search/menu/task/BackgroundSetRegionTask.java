/*
 * Stores a chosen RegionSDO in the WizardSearchService on a worker thread and then reports it
 * through RegionListener.setRegionSDO in onPostExecute. The screen orientation stays locked from
 * onPreExecute until completion or cancellation.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

public class BackgroundSetRegionTask extends BackgroundAsyncTask<Void, Void, RegionSDO> {


    private static final String TAG = BackgroundSetRegionTask.class.getSimpleName();
    private RegionSDO newRegion;
    private WizardSearchService wizardSearchService;
    private RegionListener regionListener;

    public BackgroundSetRegionTask(MainContext mainContext, WizardSearchService wizardSearchService, RegionSDO newRegion, RegionListener regionListener) {
        super(mainContext);
        this.wizardSearchService = wizardSearchService;
        this.newRegion = newRegion;
        this.regionListener = regionListener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected RegionSDO doInBackground(Void... params) {
        wizardSearchService.setRegionSDO(newRegion);
        // Returning the stored object means onPostExecute hands the listener exactly what was set,
        // not a value read back from the service.
        return newRegion;
    }

    @Override
    protected void onPostExecute(RegionSDO result) {
        // There is no null check, so a listener must be given. The orientation unlock comes after
        // the callback and runs only if the callback returns normally.
        regionListener.setRegionSDO(result);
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
