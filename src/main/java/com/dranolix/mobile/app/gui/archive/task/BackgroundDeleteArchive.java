/*
 * Deletes one ArchiveBean through ArchiveService on a background thread, then notifies a
 * DeleteArchiveDbListener on the UI thread. onPreExecute calls MainContext.lockCurrentOrientation,
 * doInBackground calls deleteArchive, and onPostExecute reports completion once the call has
 * returned.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public class BackgroundDeleteArchive extends AsyncTask<Void,Void, Void> {

    private DeleteArchiveDbListener archiveDeletedListener;

    private ArchiveService archiveService;

    private ArchiveBean archiveBean;


    /**
     * In this class onPostExecute fixes the boolean argument at true.
     */
    public interface DeleteArchiveDbListener {
        void archiveDeletedListener(boolean result);
    }

    public BackgroundDeleteArchive(ArchiveService archiveService, DeleteArchiveDbListener archiveDeletedListener, ArchiveBean archiveBean) {
        this.archiveDeletedListener = archiveDeletedListener;
        this.archiveService = archiveService;
        this.archiveBean = archiveBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The task keeps no result or exception flag from this call.
        archiveService.deleteArchive(archiveBean);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        archiveDeletedListener.archiveDeletedListener(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
