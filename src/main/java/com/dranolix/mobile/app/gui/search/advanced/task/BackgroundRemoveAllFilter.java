/*
 * Clears every filter of an advanced search in the background while a blocking wait dialog is
 * shown. onPreExecute shows the dialog and locks the orientation, doInBackground calls
 * removeAllFilter, and onPostExecute closes the dialog. The Boolean result only reaches
 * onPostExecute and is not passed to any listener, so callers get no outcome from this task.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.util.TranslationUtil;

public class BackgroundRemoveAllFilter extends AsyncTask<Void,Void,Boolean> {

    AdvancedSearch advancedSearch;

    public BackgroundRemoveAllFilter(AdvancedSearch advancedSearch){
        this.advancedSearch=advancedSearch;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false,null);
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return this.advancedSearch.removeAllFilter();
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
            MainContext.getInstance().getMainActivity().closeWaiting();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
