/*
 * Loads the vehicle models compatible with the current advanced search on a worker thread and
 * gives the ModelWithBrandSDO list to a listener on the UI thread. The orientation is locked
 * before the background call, and the listener receives its result afterwards.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadVehicleModelFilter extends AsyncTask<Void, Void, List<ModelWithBrandSDO>> {
    ListModelCreateListener modelListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadVehicleModelFilter(AdvancedSearch advancedSearch, ListModelCreateListener modelListener) {
        this.advancedSearch = advancedSearch;
        this.modelListener = modelListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<ModelWithBrandSDO> doInBackground(Void... voids) {
        // Kept as the result when getCompatibleVehicleModels throws RemoteServiceException, so an
        // empty list reaches the listener after a remote failure.
        List<ModelWithBrandSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleVehicleModels();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<ModelWithBrandSDO> listResult) {
        super.onPostExecute(listResult);
        // Called on the UI thread with the list from doInBackground; AsyncTask skips it for a
        // cancelled task.
        modelListener.onModelListCreate(listResult);
    }

    /**
     * Runs instead of onPostExecute after cancellation, so modelListener is not notified in that
     * case.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListModelCreateListener {
        void onModelListCreate(List<ModelWithBrandSDO> list);
    }
}
