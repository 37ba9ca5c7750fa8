/*
 * Saves one ArchiveBean through ArchiveService.addArchive on a background thread and hands the
 * outcome to a SaveArchiveDbListener on the UI thread. The constructor captures the service, the
 * listener and the bean. onPreExecute calls MainContext.lockCurrentOrientation before any work
 * starts, doInBackground performs the add, and onPostExecute forwards whatever doInBackground
 * returned.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

public class BackgroundAddArchive extends AsyncTask<Void,Void, ArchiveBean> {

    private SaveArchiveDbListener archiveSavedListener;

    private ArchiveService archiveService;

    private ArchiveBean archiveBean;


    /**
     * Callback run from onPostExecute; it receives the same bean instance on success, or null when
     * the add failed.
     */
    public interface SaveArchiveDbListener {
        void archiveSavedListener(ArchiveBean archiveBean);
    }

    public BackgroundAddArchive(ArchiveService archiveService, SaveArchiveDbListener saveArchiveDbListener, ArchiveBean archiveBean) {
        this.archiveSavedListener = saveArchiveDbListener;
        this.archiveService = archiveService;
        this.archiveBean = archiveBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected ArchiveBean doInBackground(Void... params) {
        try {
            archiveService.addArchive(archiveBean);
        } catch (ArchiveServiceException e) {
            e.printStackTrace();
            // Returning null instead of the bean is the only failure signal the listener receives.
            return null;
        }
        return archiveBean;
    }

    @Override
    protected void onPostExecute(ArchiveBean archiveBean) {
        super.onPostExecute(archiveBean);
        archiveSavedListener.archiveSavedListener(archiveBean);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
