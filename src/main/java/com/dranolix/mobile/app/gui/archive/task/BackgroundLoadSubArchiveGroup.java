/*
 * Loads the sub-groups of one ArchiveGroupBean from ArchiveService on a background thread and
 * delivers them to a LoadSubGroupDbListener on the UI thread, together with the isRefresh flag
 * from the constructor. The parent group is fixed when the task is built, unlike
 * BackgroundLoadArchive, which reads its selection during doInBackground. onPreExecute calls
 * MainContext.lockCurrentOrientation before the query runs.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadSubArchiveGroup extends AsyncTask<Void,Void, List<ArchiveSubGroupBean>> {

    private LoadSubGroupDbListener listSubGroupArchiveCreateListener;

    private ArchiveService archiveService;

    /**
     * The parent group whose sub-groups are requested; it is captured once at construction.
     */
    private ArchiveGroupBean archiveBeanSelected;
    /**
     * Passed through untouched to onSubGroupDbListCreate.
     */
    private boolean isRefresh;


    public interface LoadSubGroupDbListener {
        /**
         * Runs on the UI thread with the service's list and the refresh flag.
         */
        void onSubGroupDbListCreate(List<ArchiveSubGroupBean> lstSubGroupArchive, boolean isRefresh);
    }

    public BackgroundLoadSubArchiveGroup(ArchiveService archiveService, LoadSubGroupDbListener listSubGroupArchiveCreateListener, ArchiveGroupBean archiveBeanSelected, boolean isRefresh) {
        this.listSubGroupArchiveCreateListener = listSubGroupArchiveCreateListener;
        this.archiveService = archiveService;
        this.archiveBeanSelected = archiveBeanSelected;
        this.isRefresh = isRefresh;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<ArchiveSubGroupBean> doInBackground(Void... params) {
        // getArchiveSubGroups' result replaces this empty list, so the empty list never reaches
        // the listener.
        List<ArchiveSubGroupBean> result = new ArrayList<ArchiveSubGroupBean>();
        result = archiveService.getArchiveSubGroups(archiveBeanSelected);
        return result;
    }

    @Override
    protected void onPostExecute(List<ArchiveSubGroupBean> listResult) {
        super.onPostExecute(listResult);
        listSubGroupArchiveCreateListener.onSubGroupDbListCreate(listResult, isRefresh);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
