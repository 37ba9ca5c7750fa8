/*
 * Loads the key blanks compatible with the current advanced search on a worker thread and reports
 * the KeyBlankSDO list to a listener on the UI thread. The orientation lock in onPreExecute
 * happens before the remote call, and the listener is notified only after it completes.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadKeyblankFilter extends AsyncTask<Void, Void, List<KeyBlankSDO>> {
    ListKeyblankCreateListener keyblankListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadKeyblankFilter(AdvancedSearch advancedSearch, ListKeyblankCreateListener keyblankListener) {
        this.advancedSearch = advancedSearch;
        this.keyblankListener = keyblankListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<KeyBlankSDO> doInBackground(Void... voids) {
        // Returned as is when getCompatibleKeyblanks throws RemoteServiceException, so the
        // listener sees an empty list after a remote failure.
        List<KeyBlankSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleKeyblanks();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<KeyBlankSDO> listResult) {
        super.onPostExecute(listResult);
        // Invoked on the UI thread only for a task that was not cancelled.
        keyblankListener.onKeyblankListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListKeyblankCreateListener {
        void onKeyblankListCreate(List<KeyBlankSDO> list);
    }
}
