/*
 * Applies a code-and-serial-number selection to an advanced search in the background, then gives
 * that same search object back to a listener so the UI can refresh from it. The input text, the
 * candidate match list and the chosen match are kept as references by the constructor. They are
 * forwarded as one call, so changes made to the list before the task runs are what the search
 * sees.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;

import java.util.List;

public class BackgroundSetCodeFilter extends AsyncTask<Void, Void, Void> {
    AdvancedSearch advancedSearch;
    SetFilterCodeListener setFilterListener;
    private String inputSearch;
    private List<CodeMatchAndSerialNumberSDO> codeMatchList;
    private CodeMatchAndSerialNumberSDO selectedCodeMatch;

    public interface SetFilterCodeListener {
        void onFilterSet(AdvancedSearch advancedSearch);
    }

    public BackgroundSetCodeFilter(AdvancedSearch advancedSearch, SetFilterCodeListener setFilterListener, String inputSearch, List<CodeMatchAndSerialNumberSDO> codeMatchList, CodeMatchAndSerialNumberSDO selectedCodeMatch) {
        this.advancedSearch = advancedSearch;
        this.setFilterListener = setFilterListener;
        this.inputSearch = inputSearch;
        this.codeMatchList = codeMatchList;
        this.selectedCodeMatch = selectedCodeMatch;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }


    @Override
    protected Void doInBackground(Void... voids) {
        this.advancedSearch.setCodeMatchAndSerialNumber(this.inputSearch, this.codeMatchList, this.selectedCodeMatch);
   return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The listener gets the same AdvancedSearch instance the task was built with, now updated,
        // not a new object.
        this.setFilterListener.onFilterSet(this.advancedSearch);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


}
