/*
 * Deletes an ArchiveGroupBean through ArchiveService on a background thread and reports success or
 * failure to an EditGroupArchiveInterface callback. The deleted field starts true and is cleared
 * only in the catch block of doInBackground. onPostExecute then reads it on the UI thread and
 * passes it to archiveGroupDeletedListener. onPreExecute calls MainContext.lockCurrentOrientation
 * before the work begins.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.gui.archive.wizard.EditGroupArchiveInterface;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

public class BackgroundDeleteArchiveGroup extends AsyncTask<Void,Void, Void> {

    private EditGroupArchiveInterface archiveGroupDeletedListener;

    private ArchiveService archiveService;

    private ArchiveGroupBean archiveGroupBean;

    /**
     * Defaults to true, so it stays true unless deleteArchiveGroup throws ArchiveServiceException.
     * It is written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground completes.
     */
    private boolean deleted = true;


    public BackgroundDeleteArchiveGroup(ArchiveService archiveService, EditGroupArchiveInterface archiveGroupDeletedListener, ArchiveGroupBean archiveGroupBean) {
        this.archiveGroupDeletedListener = archiveGroupDeletedListener;
        this.archiveService = archiveService;
        this.archiveGroupBean = archiveGroupBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // An ArchiveServiceException is printed and not rethrown; onPostExecute then still runs and
        // reports false.
        try {
            // The second argument is always passed as true from this task.
            archiveService.deleteArchiveGroup(archiveGroupBean,true);
        } catch (ArchiveServiceException e) {
            e.printStackTrace();
            deleted = false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        archiveGroupDeletedListener.archiveGroupDeletedListener(deleted);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
