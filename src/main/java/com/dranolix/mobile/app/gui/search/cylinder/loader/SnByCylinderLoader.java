/*
 * Fetches all serial-number results for the chosen cylinder filter in the background through the
 * injected search's loadModel, forcing a fresh load on each start and printing and swallowing
 * search errors.
 */
package com.dranolix.mobile.app.gui.search.cylinder.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinder;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * loader for load all sn filtered by the available cylinder
 */

@Deprecated
public class SnByCylinderLoader extends AsyncTaskLoader<List<SerialNumberResultSDO>> {

    /**
     * snByCylinderSearch process
     */
    private SearchSnByCylinder snByCylinderSearch;

    /**
     * builder with snByCylinderSearch process
     * @param context context
     * @param snByCylinderSearch snByCylinderSearch process
     */
    public SnByCylinderLoader(Context context, SearchSnByCylinder snByCylinderSearch) {
        super(context);
        this.snByCylinderSearch = snByCylinderSearch;
    }


    @Override
    protected void onStartLoading() {

        // A new load runs on every start, and no cached result is delivered again.
        forceLoad();
    }

    @Override
    public List<SerialNumberResultSDO>  loadInBackground() {

        // Empty fallback returned when loadModel throws ApiException or RemoteServiceException.
        // Otherwise loadModel's own list is returned unfiltered.
        List<SerialNumberResultSDO>  snList = new ArrayList<>();

        try {
            snList = snByCylinderSearch.loadModel();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return snList;
    }

    @Override
    protected List<SerialNumberResultSDO> onLoadInBackground() {
        // Keeps the AsyncTaskLoader default, which runs loadInBackground.
        return super.onLoadInBackground();
    }
}
