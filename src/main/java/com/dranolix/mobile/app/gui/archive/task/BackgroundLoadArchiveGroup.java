/*
 * Loads all archive groups from ArchiveService on a background thread and delivers them to a
 * LoadGroupDbListener, together with the isRefresh flag given at construction. onPreExecute calls
 * MainContext.lockCurrentOrientation, and doInBackground calls getAllArchiveGroups. onPostExecute
 * hands over the list and the flag unchanged on the UI thread.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadArchiveGroup extends AsyncTask<Void,Void, List<ArchiveGroupBean>> {

    private LoadGroupDbListener listGroupArchiveCreateListener;

    private ArchiveService archiveService;
    /**
     * Plays no part in the query; it is only echoed back to the listener.
     */
    private boolean isRefresh;


    public interface LoadGroupDbListener {
        /**
         * Runs on the UI thread with the service's list and the flag from the constructor.
         */
        void onGroupDbListCreate(List<ArchiveGroupBean> lstGroupArchive, boolean isRefresh);
    }

    public BackgroundLoadArchiveGroup(ArchiveService archiveService, LoadGroupDbListener listGroupArchiveCreateListener, boolean isRefresh) {
        this.listGroupArchiveCreateListener = listGroupArchiveCreateListener;
        this.archiveService = archiveService;
        this.isRefresh = isRefresh;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<ArchiveGroupBean> doInBackground(Void... params) {
        // The service result overwrites this empty list, so the listener sees whatever
        // getAllArchiveGroups returns.
        List<ArchiveGroupBean> result = new ArrayList<ArchiveGroupBean>();
        result = archiveService.getAllArchiveGroups();
        return result;
    }

    @Override
    protected void onPostExecute(List<ArchiveGroupBean> listResult) {
        super.onPostExecute(listResult);
        listGroupArchiveCreateListener.onGroupDbListCreate(listResult, isRefresh);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
