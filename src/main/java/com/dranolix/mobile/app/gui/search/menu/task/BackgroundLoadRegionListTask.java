/*
 * Loads all regions from the remote data service on a worker thread and gives the list to a
 * RegionListener in onPostExecute. Screen orientation is locked in onPreExecute and unlocked again
 * on completion or cancellation.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadRegionListTask extends BackgroundAsyncTask<Void, Void, List<RegionSDO>> {

    private static final String TAG = BackgroundLoadRegionListTask.class.getSimpleName();
    private final RegionListener listener;

    public BackgroundLoadRegionListTask(MainContext mainContext, RegionListener listener) {
        super(mainContext);
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<RegionSDO> doInBackground(Void... params) {
        // The empty default is what the listener receives when there is no machine context or when
        // the remote call throws RemoteServiceException.
        List<RegionSDO> regionSDOList = new ArrayList<>();
        try{
            // Without a machine context no remote call is made, and the task still completes
            // normally.
            if(getMachineContext() != null) {
                regionSDOList = getMachineContext().getServices().getDataService().getAllRegions();
            }
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return regionSDOList;
    }

    @Override
    protected void onPostExecute(List<RegionSDO> result) {
        // With no listener the list is dropped and only the orientation lock is released.
        if (listener != null) {
            listener.getRegionListSDO(result);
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
