/*
 * Loads serial-number results for cylinders in the background and keeps only those that carry a
 * lock system. The injected search's loadModel supplies the raw list, and each start of the loader
 * forces a fresh run.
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
 * Loader for the sn results by Cylinder that have a lock system;
 */

@Deprecated
public class LockSystemByCylinderLoader extends AsyncTaskLoader<List<SerialNumberResultSDO>> {

    private SearchSnByCylinder snByCylinderSearch;

    /**
     * builder with snByCylinderSearch process
     * @param context context
     * @param snByCylinderSearch snByCylinderSearch process
     */
    public LockSystemByCylinderLoader(Context context, SearchSnByCylinder snByCylinderSearch) {
        super(context);
        this.snByCylinderSearch = snByCylinderSearch;
    }


    @Override
    protected void onStartLoading() {

        // Each start triggers a new background load, and no cached result is delivered again.
        forceLoad();
    }

    @Override
    public List<SerialNumberResultSDO> loadInBackground() {

        // Returned empty when the search throws or yields null, so callers get a list rather than
        // null in those cases.
        List<SerialNumberResultSDO> lockSystemList = new ArrayList<>();

        try {
            List<SerialNumberResultSDO> list = snByCylinderSearch.loadModel();
            if (list != null) {

                for (SerialNumberResultSDO serialNumber : list) {
                    // A lock system counts only if it is non-null and not blank after trimming:
                    // "ABC" is kept, while " " and "" are dropped. Duplicates and input order are
                    // kept.
                    if (serialNumber.getLockSystem() != null && !serialNumber.getLockSystem().trim().equals("") ) {
                        lockSystemList.add(serialNumber);

                    }
                }

            }
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return  lockSystemList;
    }

    @Override
    protected List<SerialNumberResultSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }
}
