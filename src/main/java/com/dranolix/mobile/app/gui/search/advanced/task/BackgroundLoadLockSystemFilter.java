/*
 * Loads the lock systems compatible with the current advanced search as plain strings on a worker
 * thread and hands them to a listener on the UI thread. The constructor arguments are stored and
 * used only after execute is called.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadLockSystemFilter extends AsyncTask<Void, Void, List<String>> {
    ListLockSystemCreateListener listLockSystemCreateListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadLockSystemFilter(AdvancedSearch advancedSearch, ListLockSystemCreateListener listLockSystemCreateListener) {
        this.advancedSearch = advancedSearch;
        this.listLockSystemCreateListener = listLockSystemCreateListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        // If getCompatibleLockSystems throws RemoteServiceException, this empty list is what the
        // listener receives, so an empty result can mean either no lock systems or a failed call.
        List<String> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleLockSystems();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<String> listResult) {
        super.onPostExecute(listResult);
        // Runs on the UI thread after the background step, and only when the task was not
        // cancelled.
        listLockSystemCreateListener.onLockSystemCreateListenerListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListLockSystemCreateListener {
        void onLockSystemCreateListenerListCreate(List<String> list);
    }
}
