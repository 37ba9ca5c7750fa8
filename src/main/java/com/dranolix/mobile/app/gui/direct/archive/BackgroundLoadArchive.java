/*
 * Loads every archive group with its sub-groups off the UI thread and delivers them as
 * ArchiveClassHub items to a LoadArchiveDbListener. doInBackground asks the service for all
 * groups, then makes two more calls per group, for sub-groups and for archives. Three groups
 * therefore cost 1 + 2·3 = 7 service calls. The result keeps the service's group order.
 * onPostExecute hands it to the listener on the UI thread, and ArchiveDialogFragment builds its
 * adapter from it.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.service.archive.ArchiveService;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadArchive extends AsyncTask<Void, Void, List<ArchiveClassHub>> {

    private LoadArchiveDbListener listArchiveCreateListener;
    private ArchiveService archiveService;

    GuiArchiveWizard guiWizard;

    public interface LoadArchiveDbListener {
        void onArchiveDbListCreate(List<ArchiveClassHub> listResult);
    }

    public BackgroundLoadArchive(ArchiveService archiveService, LoadArchiveDbListener listArchiveCreateListener) {
        this.listArchiveCreateListener = listArchiveCreateListener;
        this.archiveService = archiveService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The orientation is locked on the UI thread before the load begins.
        MainContext.lockCurrentOrientation();

    }

    @Override
    protected List<ArchiveClassHub> doInBackground(Void... voids) {
        List<ArchiveClassHub> archiveGroupList = new ArrayList<>();
        List<ArchiveGroupBean> groupBeanList = new ArrayList<>();
        List<ArchiveSubGroupBean> subGroupBeanList;
        List<ArchiveBean> archiveBeanList;
        groupBeanList = archiveService.getAllArchiveGroups();
        for (ArchiveGroupBean group : groupBeanList) {
            // The hub starts without sub-groups and receives the list on the next lines. Each
            // delivered hub therefore carries the list the service returned for its own group.
            ArchiveClassHub hub = new ArchiveClassHub(group, null);
            subGroupBeanList = new ArrayList<>();
            subGroupBeanList = archiveService.getArchiveSubGroups(group);
            hub.setSubGroupBeanList(subGroupBeanList);

            archiveBeanList = new ArrayList<>();
            archiveBeanList = archiveService.getArchives(group);
            archiveGroupList.add(hub);

        }
        // When the service returns no groups, this list is empty and the listener receives an
        // empty list, not null.
        return archiveGroupList;
    }


    @Override
    protected void onPostExecute(List<ArchiveClassHub> listResult) {
        super.onPostExecute(listResult);
        this.listArchiveCreateListener.onArchiveDbListCreate(listResult);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
