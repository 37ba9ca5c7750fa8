/*
 * Refreshes the wizard's current region from the remote data service. On a worker thread it takes
 * the region id from the RegionSDO held by WizardSearchService and loads that region through
 * DataService. It then hands the result to a RegionListener in onPostExecute. Orientation stays
 * locked from onPreExecute until the task finishes or is cancelled.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundLoadRegionByIdTask extends BackgroundAsyncTask<Void, Void, RegionSDO> {

    private static final String TAG = BackgroundLoadRegionByIdTask.class.getSimpleName();
    private final RegionListener listener;
    private DataService dataService;
    private WizardSearchService wizardSearchService;

    public BackgroundLoadRegionByIdTask(MainContext mainContext, WizardSearchService wizardSearchService, DataService dataService, RegionListener listener) {
        super(mainContext);
        this.wizardSearchService = wizardSearchService;
        this.dataService = dataService;
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected RegionSDO doInBackground(Void... params) {
        // Stays null if RemoteServiceException is thrown, so a failed load reaches the listener as
        // null.
        RegionSDO regionSDO = null;
        try{
            // The wizard service must already hold a region, because getRegionId is called on it
            // directly and only RemoteServiceException is caught.
            regionSDO = dataService.getRegionById(wizardSearchService.getRegionSDO().getRegionId());
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return regionSDO;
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
