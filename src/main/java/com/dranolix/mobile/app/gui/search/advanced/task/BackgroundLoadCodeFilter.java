/*
 * Runs a code search for the text supplied by the caller on a worker thread and delivers the
 * CodeMatchAndSerialNumberSDO matches to a listener on the UI thread. Unlike the other filter
 * tasks it carries an input value, stored at construction and read only in doInBackground.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadCodeFilter extends AsyncTask<Void, Void, List<CodeMatchAndSerialNumberSDO>> {
    ListCodeCreateListener listCodeCreateListener;
    AdvancedSearch advancedSearch;
    /**
     * The empty-string initializer is always overwritten by the constructor, so a null inputCode
     * argument reaches codeSearch as null.
     */
    String inputCode = "";

    public BackgroundLoadCodeFilter(AdvancedSearch advancedSearch, ListCodeCreateListener listCodeCreateListener, String inputCode) {
        this.advancedSearch = advancedSearch;
        this.listCodeCreateListener = listCodeCreateListener;
        this.inputCode = inputCode;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<CodeMatchAndSerialNumberSDO> doInBackground(Void... voids) {
        // If codeSearch throws RemoteServiceException the stack trace is printed and this empty
        // list goes to onCodeCreate, so the caller cannot tell a failed search from one with no
        // matches.
        List<CodeMatchAndSerialNumberSDO> list = new ArrayList<>();
        try {
            list = advancedSearch.codeSearch(this.inputCode);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<CodeMatchAndSerialNumberSDO> listResult) {
        super.onPostExecute(listResult);
        listCodeCreateListener.onCodeCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListCodeCreateListener {
        void onCodeCreate(List<CodeMatchAndSerialNumberSDO> list);
    }
}
