/*
 * Updates an ArchiveSubGroupBean through ArchiveService on a background thread, then calls
 * archiveSubGroupSaveListener on an EditSubGroupArchiveInterface. onPreExecute calls
 * MainContext.lockCurrentOrientation, and onPostExecute runs on the UI thread after
 * updateArchiveSubGroup returns.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.archive.wizard.EditSubGroupArchiveInterface;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public class BackgroundEditArchiveSubGroup extends AsyncTask<Void,Void, Void> {

    /**
     * archiveSubGroupSaveListener is the only method this task calls on this callback.
     */
    private EditSubGroupArchiveInterface groupUpdatedListener;

    private ArchiveService archiveService;

    private ArchiveSubGroupBean archiveSubGroupBean;


    public BackgroundEditArchiveSubGroup(ArchiveService archiveService, EditSubGroupArchiveInterface groupUpdatedListener, ArchiveSubGroupBean archiveSubGroupBean) {
        this.groupUpdatedListener = groupUpdatedListener;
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
        archiveService.updateArchiveSubGroup(archiveSubGroupBean);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Receives true in every case, because nothing from updateArchiveSubGroup is kept.
        groupUpdatedListener.archiveSubGroupSaveListener(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
