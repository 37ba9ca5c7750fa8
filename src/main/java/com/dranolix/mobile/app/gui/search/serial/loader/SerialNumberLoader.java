/*
 * Fetches serial number results off the main thread through the SearchSerialNumber it is given. It
 * forces a new load each time the loader starts.
 */
package com.dranolix.mobile.app.gui.search.serial.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SerialNumberLoader extends AsyncTaskLoader<List<SerialNumberResultSDO>> {

    private SearchSerialNumber serialNumberSearch;

    
    public SerialNumberLoader(Context context, SearchSerialNumber serialNumberSearch) {
        super(context);
        this.serialNumberSearch = serialNumberSearch;
    }

    @Override
    protected void onStartLoading() {
        // Calling forceLoad on every start means a restart runs the search again instead of
        // reusing an earlier result.
        forceLoad();
    }

    /* Runs on a worker thread */
    @Override
    public List<SerialNumberResultSDO> loadInBackground() {
        // Starting with an empty list means an ApiException or RemoteServiceException yields an
        // empty result; the exception is only printed.
        List<SerialNumberResultSDO> res = new ArrayList<SerialNumberResultSDO>();

        try {
            // The result of loadModel replaces the empty list outright, so a null return is
            // delivered as null.
            res = serialNumberSearch.loadModel();

        }  catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    protected List<SerialNumberResultSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }
}
