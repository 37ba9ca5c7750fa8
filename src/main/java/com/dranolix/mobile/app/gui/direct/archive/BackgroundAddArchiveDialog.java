/*
 * Saves one ArchiveBean through the archive service off the UI thread and reports the result to a
 * SaveArchiveDbListener. The screen orientation is locked before the work starts. doInBackground
 * returns the same bean on success, or null when the service throws ArchiveServiceException.
 * onPostExecute passes that value on, so listeners must treat null as a failed save.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

public class BackgroundAddArchiveDialog extends AsyncTask<Void, Void, ArchiveBean> {

    private SaveArchiveDbListener archiveSavedListener;
    private ArchiveService archiveService;
    private ArchiveBean archiveBean;


    public interface SaveArchiveDbListener {
        void archiveSavedListener(ArchiveBean savedArchive);
    }

    public BackgroundAddArchiveDialog(ArchiveService archiveService, SaveArchiveDbListener archiveSavedListener, ArchiveBean archiveBean) {
        this.archiveSavedListener = archiveSavedListener;
        this.archiveService = archiveService;
        this.archiveBean = archiveBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();

    }

    @Override
    protected ArchiveBean doInBackground(Void... voids) {
        try {
            archiveService.addArchive(archiveBean);
        } catch (ArchiveServiceException e) {
            e.printStackTrace();
            return null;
        }
        return archiveBean;
    }


    @Override
    protected void onPostExecute(ArchiveBean response) {
        super.onPostExecute(response);
        this.archiveSavedListener.archiveSavedListener(response);

    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
