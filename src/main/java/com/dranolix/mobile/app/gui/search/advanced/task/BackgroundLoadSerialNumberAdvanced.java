/*
 * Loads the serial number results for the current advanced search on a worker thread and passes
 * the SerialNumberResultSDO list to a listener on the UI thread. It follows the same lock, load,
 * callback order as the filter tasks.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadSerialNumberAdvanced extends AsyncTask<Void, Void, List<SerialNumberResultSDO>> {
    ListSerialNumberCreateListener serialNumberListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadSerialNumberAdvanced(AdvancedSearch advancedSearch, ListSerialNumberCreateListener serialNumberListener) {
        this.advancedSearch = advancedSearch;
        this.serialNumberListener = serialNumberListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<SerialNumberResultSDO> doInBackground(Void... voids) {
        // Stays empty if loadResults fails, so the listener receives an empty list instead of an
        // error.
        List<SerialNumberResultSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.loadResults();
        } catch (RemoteServiceException | ApiException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<SerialNumberResultSDO> listResult) {
        super.onPostExecute(listResult);
        // Invoked on the UI thread only when the task finished without cancellation.
        serialNumberListener.onSerialNumberListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListSerialNumberCreateListener {
        void onSerialNumberListCreate(List<SerialNumberResultSDO> list);
    }
}
