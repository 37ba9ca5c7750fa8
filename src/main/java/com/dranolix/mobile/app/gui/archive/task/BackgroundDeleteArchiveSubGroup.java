/*
 * Deletes an ArchiveSubGroupBean through ArchiveService on a background thread and reports the
 * outcome to a DeleteArchiveSubGroupDbListener on the UI thread. The deleted flag starts false and
 * is set only after deleteArchiveSubGroup returns without throwing, which is the reverse of the
 * group deletion task. onPreExecute calls MainContext.lockCurrentOrientation, and onPostExecute
 * reads the flag after doInBackground has finished.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

public class BackgroundDeleteArchiveSubGroup extends AsyncTask<Void,Void, Void> {

    private DeleteArchiveSubGroupDbListener archiveSubGroupDeletedListener;

    private ArchiveService archiveService;

    private ArchiveSubGroupBean archiveSubGroupBean;

    /**
     * Holds Java's default false until the service call returns normally.
     */
    private boolean deleted;


    /**
     * Callback run on the UI thread with the final value of deleted.
     */
    public interface DeleteArchiveSubGroupDbListener {
        void archiveSubGroupDeletedListener(boolean result);
    }

    public BackgroundDeleteArchiveSubGroup(ArchiveService archiveService, DeleteArchiveSubGroupDbListener archiveSubGroupDeletedListener, ArchiveSubGroupBean archiveSubGroupBean) {
        this.archiveSubGroupDeletedListener = archiveSubGroupDeletedListener;
        this.archiveService = archiveService;
        this.archiveSubGroupBean = archiveSubGroupBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // An ArchiveServiceException is printed and not rethrown, so the task completes normally
        // and the listener gets false in that case.
        try {
            archiveService.deleteArchiveSubGroup(archiveSubGroupBean,true);
            // Placed after the call, so a thrown exception skips this assignment.
            deleted = true;
        } catch (ArchiveServiceException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        archiveSubGroupDeletedListener.archiveSubGroupDeletedListener(deleted);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
