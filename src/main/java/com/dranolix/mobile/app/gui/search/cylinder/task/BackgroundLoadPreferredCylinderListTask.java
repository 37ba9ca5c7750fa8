/*
 * Loads the preferred cylinder list through PreferredCylinderSearch on a background thread and
 * delivers it to an optional PreferedCylinderListener. Screen orientation stays locked from
 * onPreExecute until the task posts its result or is cancelled.
 */
package com.dranolix.mobile.app.gui.search.cylinder.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.cylinder.PreferredCylinderSearch;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Task for Loading preferred cylinder list;
 */

public class BackgroundLoadPreferredCylinderListTask extends  BackgroundAsyncTask<Void, Void,  List<CylinderResultSDO>> {

    private static final String TAG = "BackgroundLoadPreferredcylinderListTask";

    private final PreferedCylinderListener listener;
    private PreferredCylinderSearch preferredCylinderSearch;

    /**
     * Constructor
     * @param context context
     * @param preferredcylinderSearch preferredcylinderSearch process
     * @param listener listener for passing the response
     */
    public BackgroundLoadPreferredCylinderListTask(MainContext context, PreferredCylinderSearch preferredcylinderSearch, PreferedCylinderListener listener) {

        super(context);
        this.preferredCylinderSearch = preferredcylinderSearch;
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<CylinderResultSDO> doInBackground(Void... params) {
        // Starts empty so that an ApiException or RemoteServiceException yields an empty list
        // rather than null; a successful loadModel result replaces it.
        List<CylinderResultSDO> preferredCylinderList = new ArrayList<>();

        try {
            preferredCylinderList = this.preferredCylinderSearch.loadModel();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return preferredCylinderList;
    }

    @Override
    protected void onPostExecute(List<CylinderResultSDO> result) {
        // The listener is optional; without one the loaded list is discarded, but the orientation
        // lock is still released.
        if (listener != null) {
            listener.onCylinderLoad(result);
        }
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancellation bypasses onPostExecute, so the lock must be released here too.
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Receives the loaded list, which is the empty fallback when the search failed.
     */
    public interface PreferedCylinderListener {
        void onCylinderLoad(List<CylinderResultSDO> cylinderList);
    }
}
