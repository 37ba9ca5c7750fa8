/*
 * Fetches the vehicle brands compatible with the current advanced search on a worker thread and
 * hands the BrandSDO list to a listener on the UI thread. The listener is invoked once per
 * completed execution.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadVehicleManufacturerFilter extends AsyncTask<Void, Void, List<BrandSDO>> {
    ListBrandCreateListener brandListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadVehicleManufacturerFilter(AdvancedSearch advancedSearch, ListBrandCreateListener brandListener) {
        this.advancedSearch = advancedSearch;
        this.brandListener = brandListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<BrandSDO> doInBackground(Void... voids) {
        // Returned unchanged when getCompatibleVehicleBrands throws RemoteServiceException, so
        // brandListener never receives an exception.
        List<BrandSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleVehicleBrands();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<BrandSDO> listResult) {
        super.onPostExecute(listResult);
        // Runs on the UI thread with doInBackground's result, and only if the task was not
        // cancelled.
        brandListener.onBrandListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListBrandCreateListener {
        void onBrandListCreate(List<BrandSDO> list);
    }
}
