/*
 * Removes one filter type from an advanced search on a background thread and reports the outcome
 * to a listener on the UI thread. Unlike the remove-all task, it shows no wait dialog and only
 * locks the orientation before running.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchAvailableFilterType;

public class BackgroundRemoveFilter  extends AsyncTask<Void,Void,Boolean> {

    AdvancedSearch advancedSearch;
    RemoveFilterListener removeFilterListener;
    AdvancedSearchAvailableFilterType filterType;


    public interface RemoveFilterListener{
        void onFilterRemoved(Boolean result);
    }

    public BackgroundRemoveFilter(AdvancedSearch advancedSearch, RemoveFilterListener removeFilterListener, AdvancedSearchAvailableFilterType filterType){
        this.advancedSearch=advancedSearch;
        this.removeFilterListener=removeFilterListener;
        this.filterType= filterType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // The Boolean from removeFilter goes unchanged to onFilterRemoved. Which value means
        // success is up to AdvancedSearch.
        return this.advancedSearch.removeFilter(this.filterType);
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        this.removeFilterListener.onFilterRemoved(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
