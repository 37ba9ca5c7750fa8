/*
 * Queries the key types compatible with the current advanced search off the UI thread and gives
 * the KeyTypeResultSDO list to a listener once the work finishes. The task is started with no
 * parameters; everything it needs comes from the AdvancedSearch and listener passed to the
 * constructor.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.RegionAdapterRecycler;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadKeyTypeFilter extends AsyncTask<Void, Void, List<KeyTypeResultSDO>> {
    ListKeyTypeCreateListener listKeyTypeCreateListener;
    AdvancedSearch advancedSearch;
    RegionAdapterRecycler.ListItemClickListener regionListener;

    public BackgroundLoadKeyTypeFilter(AdvancedSearch advancedSearch, ListKeyTypeCreateListener listKeyTypeCreateListener) {
        this.advancedSearch = advancedSearch;
        this.listKeyTypeCreateListener = listKeyTypeCreateListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<KeyTypeResultSDO> doInBackground(Void... voids) {
        // Pre-filled with an empty list so that a RemoteServiceException from
        // getCompatibleKeyTypes still yields a non-null result for onKeyTypeListCreate.
        List<KeyTypeResultSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleKeyTypes();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<KeyTypeResultSDO> listResult) {
        super.onPostExecute(listResult);
        // Runs on the UI thread with the value doInBackground returned, and is skipped if the task
        // was cancelled.
        listKeyTypeCreateListener.onKeyTypeListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    /**
     * Implemented by the caller to receive the key type list; the single method is invoked on the
     * UI thread once per completed execution.
     */
    public interface ListKeyTypeCreateListener {
        void onKeyTypeListCreate(List<KeyTypeResultSDO> list);
    }
}
