/*
 * Reads key history from KeyHistoryService on a worker thread and passes the list to a
 * LoadHistoryDbListener on the UI thread. The orientation is locked in onPreExecute before the
 * query starts, and getHistory is called with KeyHistoryType.KEY_CUT.
 */
package com.dranolix.mobile.app.gui.history.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadHistory extends AsyncTask<Void, Void, List<KeyHistoryBean>> {

    private LoadHistoryDbListener listHistoryCreateListener;
    private KeyHistoryService historyService;

    public interface LoadHistoryDbListener {
        void onHistoryDbListCreate(List<KeyHistoryBean> result);
    }

    public BackgroundLoadHistory(KeyHistoryService historyService, LoadHistoryDbListener listHistoryCreateListener) {
        this.listHistoryCreateListener = listHistoryCreateListener;
        this.historyService = historyService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation(); // disattivo l'orientamento;
    }

    @Override
    protected List<KeyHistoryBean> doInBackground(Void... params) {
        List<KeyHistoryBean> listHistory = new ArrayList<>();
        // Whatever getHistory returns, including null, becomes the task result unchanged.
        listHistory = historyService.getHistory(KeyHistoryType.KEY_CUT);
        return listHistory;
    }

    @Override
    protected void onPostExecute(List<KeyHistoryBean> listResult) {
        super.onPostExecute(listResult);
            // The listener is called without a null check, so one must be supplied to the
            // constructor.
            listHistoryCreateListener.onHistoryDbListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
