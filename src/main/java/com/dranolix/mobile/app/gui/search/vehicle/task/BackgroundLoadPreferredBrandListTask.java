/*
 * Loads the preferred brand list in the background and passes it to a PreferedBrandListener on the
 * main thread. Orientation is locked before the work starts and unlocked when it finishes or is
 * cancelled. Failures of the remote call are printed and turned into an empty list rather than
 * reported.
 */
package com.dranolix.mobile.app.gui.search.vehicle.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.vehicle.PreferredBrandSearch;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadPreferredBrandListTask extends BackgroundAsyncTask<Void, Void, List<BrandSDO>> {
    private static final String TAG = "BackgroundLoadPreferredBrandListTask";

    private PreferredBrandSearch preferredBrandSearch;
    private final PreferedBrandListener listener;

    public BackgroundLoadPreferredBrandListTask(MainContext context, PreferredBrandSearch preferredBrandSearch,
                                                PreferedBrandListener listener) {
        super(context);
        this.preferredBrandSearch = preferredBrandSearch;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<BrandSDO> doInBackground(Void... voids) {
        // Starts empty so that an ApiException or RemoteServiceException yields an empty list, not
        // null.
        List<BrandSDO> brandList = new ArrayList<>();
        try {
            brandList = preferredBrandSearch.loadModel();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return brandList;
    }

    @Override
    protected void onPostExecute(List<BrandSDO> brandSDOS) {
        // A null listener is allowed; the result is then dropped but the orientation is still
        // unlocked.
        if (listener != null) {
            listener.setPreferedBrandListSDO(brandSDOS);
        }
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        // Unlocks here as well, since onPostExecute is skipped for a cancelled task.
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
