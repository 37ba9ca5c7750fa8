/*
 * Retrieves the cylinder manufacturers compatible with the current advanced search on a worker
 * thread and returns them as CylinderResultSDO objects to a listener on the UI thread. The
 * orientation is locked before the background step, and the listener is the only consumer of the
 * result.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadCylinderManufacturerFilter extends AsyncTask<Void, Void, List<CylinderResultSDO>> {
    ListCylinderManufacturerCreateListener listCylinderManufacturerCreateListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadCylinderManufacturerFilter(AdvancedSearch advancedSearch, ListCylinderManufacturerCreateListener listCylinderManufacturerCreateListener) {
        this.advancedSearch = advancedSearch;
        this.listCylinderManufacturerCreateListener = listCylinderManufacturerCreateListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<CylinderResultSDO> doInBackground(Void... voids) {
        // Acts as the fallback result: a RemoteServiceException from
        // getCompatibleCylinderManufacturers is printed and swallowed, leaving this empty list to
        // be delivered.
        List<CylinderResultSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleCylinderManufacturers();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<CylinderResultSDO> listResult) {
        super.onPostExecute(listResult);
        // Called on the UI thread after doInBackground returns, so the listener may update views
        // directly.
        listCylinderManufacturerCreateListener.onCylinderManufacturerListCreate(listResult);
    }

    /**
     * AsyncTask calls this instead of onPostExecute once the task has been cancelled, so no
     * listener callback is made in that case.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListCylinderManufacturerCreateListener {
        void onCylinderManufacturerListCreate(List<CylinderResultSDO> list);
    }
}
