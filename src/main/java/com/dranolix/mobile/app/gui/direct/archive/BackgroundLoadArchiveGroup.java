/*
 * Fetches only the flat list of archive groups off the UI thread and passes it to its own
 * LoadArchiveDbListener. That interface differs from the one in BackgroundLoadArchive despite the
 * shared name. Orientation is locked in onPreExecute, the single service call runs in
 * doInBackground, and onPostExecute delivers the result on the UI thread.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.service.archive.ArchiveService;

import java.util.List;

public class BackgroundLoadArchiveGroup extends AsyncTask<Void, Void, List<ArchiveGroupBean>> {

    private LoadArchiveDbListener listArchiveCreateListener;
    private ArchiveService archiveService;

    GuiArchiveWizard guiWizard;

    public interface LoadArchiveDbListener {
        void onArchiveGroupDbListCreate(List<ArchiveGroupBean> listResult);
    }

    public BackgroundLoadArchiveGroup(ArchiveService archiveService, LoadArchiveDbListener listArchiveCreateListener) {
        this.listArchiveCreateListener = listArchiveCreateListener;
        this.archiveService = archiveService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();

    }

    @Override
    protected List<ArchiveGroupBean> doInBackground(Void... voids) {
        return archiveService.getAllArchiveGroups();
    }


    @Override
    protected void onPostExecute(List<ArchiveGroupBean> listResult) {
        super.onPostExecute(listResult);
        // The service result goes to the listener unchanged, with no null or empty check.
        this.listArchiveCreateListener.onArchiveGroupDbListCreate(listResult);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
