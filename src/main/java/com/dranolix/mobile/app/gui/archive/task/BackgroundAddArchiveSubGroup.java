/*
 * Adds an ArchiveSubGroupBean under a given ArchiveGroupBean through ArchiveService on a
 * background thread, then tells a SaveGroupDbListener that it finished. onPreExecute calls
 * MainContext.lockCurrentOrientation. doInBackground passes both beans to addArchiveSubGroup.
 * onPostExecute calls onSubGroupSaved on the UI thread.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public class BackgroundAddArchiveSubGroup extends AsyncTask<Void,Void, Void> {

    private SaveGroupDbListener groupSavedListener;

    private ArchiveService archiveService;

    private ArchiveGroupBean archiveGroupBean;
    private ArchiveSubGroupBean archiveSubGroupBean;


    /**
     * This shares its simple name with the nested listener of BackgroundAddArchiveGroup, so code
     * that uses both must qualify it as BackgroundAddArchiveSubGroup.SaveGroupDbListener.
     */
    public interface SaveGroupDbListener {
        void onSubGroupSaved(boolean result);
    }

    public BackgroundAddArchiveSubGroup(ArchiveService archiveService, SaveGroupDbListener saveArchiveGroupDbListener, ArchiveGroupBean archiveGroupBean, ArchiveSubGroupBean archiveSubGroupBean) {
        this.groupSavedListener = saveArchiveGroupDbListener;
        this.archiveService = archiveService;
        this.archiveGroupBean = archiveGroupBean;
        this.archiveSubGroupBean = archiveSubGroupBean;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The parent group bean goes first and the sub-group bean second.
        archiveService.addArchiveSubGroup(archiveGroupBean, archiveSubGroupBean);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // onSubGroupSaved always receives true here, because nothing from the service call is
        // kept.
        groupSavedListener.onSubGroupSaved(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
