/*
 * Loads the cylinder list in the background for a loader manager: each start forces a fresh call
 * to the cylinder search's loadModel, and any ApiException or RemoteServiceException is printed
 * and turned into an empty list.
 */
package com.dranolix.mobile.app.gui.search.cylinder.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.cylinder.CylinderSearch;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * loader for load all available cylinder
 */

@Deprecated
public class CylinderLoader extends AsyncTaskLoader<List<CylinderResultSDO>> {

    /**
     * cylinderSearch process
     */
    private CylinderSearch cylinderSearch;

    /**
     * builder with cylinderSearch
     * @param context context
     * @param cylinderSearch cylinderSearch process
     */
    public CylinderLoader(Context context, CylinderSearch cylinderSearch) {
        super(context);
        this.cylinderSearch = cylinderSearch;
    }


    @Override
    protected void onStartLoading() {

        // Every start runs a new load, and no earlier result is kept here to be delivered again.
        forceLoad();
    }

    @Override
    public List<CylinderResultSDO> loadInBackground() {

        // Starts empty so that a failed search still returns a list; on success it is replaced by
        // whatever loadModel returns.
        List<CylinderResultSDO> availableCylinderList = new ArrayList<>();

        try {
            availableCylinderList = cylinderSearch.loadModel();

        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return availableCylinderList;
    }

    @Override
    protected List<CylinderResultSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }
}
