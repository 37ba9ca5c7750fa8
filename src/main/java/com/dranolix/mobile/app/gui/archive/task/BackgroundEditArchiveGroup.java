/*
 * Updates an ArchiveGroupBean through ArchiveService on a background thread, then calls
 * archiveGroupSaveListener on an EditGroupArchiveInterface. onPreExecute calls
 * MainContext.lockCurrentOrientation, and onPostExecute runs on the UI thread after
 * updateArchiveGroup returns.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.gui.archive.wizard.EditGroupArchiveInterface;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public class BackgroundEditArchiveGroup extends AsyncTask<Void,Void, Void> {

    /**
     * This is the same callback type that BackgroundDeleteArchiveGroup uses, but this task calls
     * archiveGroupSaveListener on it rather than archiveGroupDeletedListener.
     */
    private EditGroupArchiveInterface groupUpdatedListener;

    private ArchiveService archiveService;

    private ArchiveGroupBean archiveGroupBean;


    public BackgroundEditArchiveGroup(ArchiveService archiveService, EditGroupArchiveInterface groupUpdatedListener, ArchiveGroupBean archiveGroupBean) {
        this.groupUpdatedListener = groupUpdatedListener;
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
        archiveService.updateArchiveGroup(archiveGroupBean);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Receives true in every case, because no outcome from updateArchiveGroup is recorded.
        groupUpdatedListener.archiveGroupSaveListener(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
