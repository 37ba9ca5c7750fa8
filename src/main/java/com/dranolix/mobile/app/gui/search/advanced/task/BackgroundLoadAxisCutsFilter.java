/*
 * Loads the axis cuts compatible with the current advanced search on a worker thread and hands the
 * resulting list of strings to a listener on the UI thread. AsyncTask calls onPreExecute, then
 * doInBackground, then onPostExecute, and the AdvancedSearch and listener passed to the
 * constructor are the only state the steps share.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadAxisCutsFilter extends AsyncTask<Void, Void, List<String>> {
    ListAxisCutsCreateListener listAxisCutsCreateListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadAxisCutsFilter(AdvancedSearch advancedSearch, ListAxisCutsCreateListener listAxisCutsCreateListener) {
        this.advancedSearch = advancedSearch;
        this.listAxisCutsCreateListener = listAxisCutsCreateListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the orientation call happens
        // before any remote work begins.
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        // The empty list is what the listener receives when getCompatibleAxisCuts throws
        // RemoteServiceException; on success the call's return value replaces it unchanged.
        List<String> list = new ArrayList<>();
        try {
            list = advancedSearch.getCompatibleAxisCuts();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<String> listResult) {
        super.onPostExecute(listResult);
        listAxisCutsCreateListener.onAxisCutsListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListAxisCutsCreateListener {
        void onAxisCutsListCreate(List<String> list);
    }
}
