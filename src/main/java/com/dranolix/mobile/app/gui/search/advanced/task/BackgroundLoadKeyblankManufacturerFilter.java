/*
 * Fetches the key blank manufacturers compatible with the current advanced search on a worker
 * thread and passes the KeyBlankManufacturerDataResultSDO list to a listener on the UI thread. The
 * three AsyncTask steps run in order: orientation lock on the UI thread, remote lookup in the
 * background, then the callback back on the UI thread.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadKeyblankManufacturerFilter extends AsyncTask<Void, Void, List<KeyBlankManufacturerDataResultSDO>> {
    ListKeyblankManufacturerCreateListener keyblankManufacturerListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadKeyblankManufacturerFilter(AdvancedSearch advancedSearch, ListKeyblankManufacturerCreateListener keyblankManufacturerListener) {
        this.advancedSearch = advancedSearch;
        this.keyblankManufacturerListener = keyblankManufacturerListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<KeyBlankManufacturerDataResultSDO> doInBackground(Void... voids) {
        // Kept as the result when getCompatibleKeyblankManufacturers throws
        // RemoteServiceException; only the stack trace records the failure.
        List<KeyBlankManufacturerDataResultSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleKeyblankManufacturers();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<KeyBlankManufacturerDataResultSDO> listResult) {
        super.onPostExecute(listResult);
        // Receives exactly what doInBackground returned, either the service's list or the empty
        // fallback.
        keyblankManufacturerListener.onKeyblankManufacturerListCreate(listResult);
    }

    /**
     * Called in place of onPostExecute after cancellation, so keyblankManufacturerListener is not
     * called for a cancelled task.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListKeyblankManufacturerCreateListener {
        void onKeyblankManufacturerListCreate(List<KeyBlankManufacturerDataResultSDO> list);
    }
}
