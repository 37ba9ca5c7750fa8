/*
 * Asks the advanced search for its result count on a worker thread and reports the number to a
 * listener on the UI thread.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;

public class BackgroundLoadNumberOfResult extends AsyncTask<Void, Void, Integer> {
    LoadResultNumberListener loadResultNumberListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadNumberOfResult(AdvancedSearch advancedSearch, LoadResultNumberListener loadResultNumberListener) {
        this.advancedSearch = advancedSearch;
        this.loadResultNumberListener = loadResultNumberListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // There is no try here, so any exception from getNumberOfResults escapes doInBackground
        // and onResultNumberRecived is never reached.
        return advancedSearch.getNumberOfResults();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Receives the Integer produced in doInBackground on the UI thread.
        loadResultNumberListener.onResultNumberRecived(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface LoadResultNumberListener {
        void onResultNumberRecived(Integer nResult);
    }
}
