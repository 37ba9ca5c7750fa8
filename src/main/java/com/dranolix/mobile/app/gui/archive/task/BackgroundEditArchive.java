/*
 * Updates an ArchiveBean through ArchiveService on a background thread and passes a success flag
 * to an UpdateArchiveDbListener on the UI thread. The updated field starts false and becomes true
 * only when updateArchive returns without throwing. onPreExecute calls
 * MainContext.lockCurrentOrientation first, and onPostExecute reads the flag after doInBackground
 * has finished.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

public class BackgroundEditArchive extends AsyncTask<Void,Void, Void> {

    private UpdateArchiveDbListener archiveUpdatedListener;

    private ArchiveService archiveService;

    private ArchiveBean archiveBean;

    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the write
     * visible to the UI thread.
     */
    private boolean updated;


    public interface UpdateArchiveDbListener {
        void archiveUpdatedListener(boolean result);
    }

    public BackgroundEditArchive(ArchiveService archiveService, UpdateArchiveDbListener archiveUpdatedListener, ArchiveBean archiveBean) {
        this.archiveUpdatedListener = archiveUpdatedListener;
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
        // An ArchiveServiceException is printed. onPostExecute passes whether or not
        // the update went through.
        try {
            archiveService.updateArchive(archiveBean);
            // Sits after the service call, so an ArchiveServiceException skips it and the flag
            // stays false.
            updated = true;
        } catch (ArchiveServiceException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        archiveUpdatedListener.archiveUpdatedListener(updated);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
