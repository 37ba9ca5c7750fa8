/*
 * Fetches the archives of the sub-group or group currently selected in a GuiArchiveWizard and
 * hands the list to a LoadArchiveDbListener. The constructor takes the ArchiveService from the
 * wizard. The selection is read later, inside doInBackground, so it reflects the wizard's state
 * when the background work runs, not when the task was built. onPreExecute calls
 * MainContext.lockCurrentOrientation, and onPostExecute passes the service's list on unchanged.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.service.archive.ArchiveService;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadArchive extends AsyncTask<Void,Void, List<ArchiveBean>> {

    private LoadArchiveDbListener listArchiveCreateListener;

    private ArchiveService archiveService;
    /**
     * Package-private, unlike the other fields; the wizard is kept so its selection can be read at
     * run time.
     */
    GuiArchiveWizard guiWizard;


    public interface LoadArchiveDbListener {
        void onArchiveDbListCreate(List<ArchiveBean> lstArchive);
    }

    public BackgroundLoadArchive(GuiArchiveWizard guiWizard, LoadArchiveDbListener listArchiveCreateListener) {
        this.listArchiveCreateListener = listArchiveCreateListener;
        this.archiveService = guiWizard.getArchiveService();
        this.guiWizard = guiWizard;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<ArchiveBean> doInBackground(Void... params) {
        // Both branches below overwrite this empty list, so it is never what gets returned.
        List<ArchiveBean> result = new ArrayList<ArchiveBean>();
        // A selected sub-group takes priority. For example, if the sub-group is null and group G
        // is selected, G's archives are loaded.
        if(guiWizard.getSelectedArchiveSubGroup() != null) {
            result = archiveService.getArchives(guiWizard.getSelectedArchiveSubGroup());
        }
        else {
            result = archiveService.getArchives(guiWizard.getSelectedArchiveGroup());
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<ArchiveBean> listResult) {
        super.onPostExecute(listResult);
        listArchiveCreateListener.onArchiveDbListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
