/*
 * Gets the regions compatible with the current advanced search on a worker thread and delivers the
 * RegionSDO list to a listener on the UI thread. The orientation is locked first, then the remote
 * lookup runs, then the callback fires.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadRegionFilter extends AsyncTask<Void, Void, List<RegionSDO>> {
    ListRegionCreateListener listRegionCreateListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadRegionFilter(AdvancedSearch advancedSearch, ListRegionCreateListener listRegionCreateListener) {
        this.advancedSearch = advancedSearch;
        this.listRegionCreateListener = listRegionCreateListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<RegionSDO> doInBackground(Void... voids) {
        // Serves as the result when getCompatibleRegions throws RemoteServiceException, which is
        // printed and not rethrown.
        List<RegionSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleRegions();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<RegionSDO> listResult) {
        super.onPostExecute(listResult);
        // Called on the UI thread with the list from doInBackground; skipped for a cancelled task.
        listRegionCreateListener.onRegionListCreate(listResult);
    }

    /**
     * AsyncTask uses this path instead of onPostExecute after cancel, so listRegionCreateListener
     * gets no call then.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListRegionCreateListener {
        void onRegionListCreate(List<RegionSDO> list);
    }
}
