/*
 * Adds an ArchiveGroupBean through ArchiveService on a background thread while a waiting dialog is
 * shown, then notifies a SaveGroupDbListener. onPreExecute opens the dialog with an empty title
 * and the translated "wait.message" text, then calls MainContext.lockCurrentOrientation.
 * doInBackground calls addArchiveGroup. onPostExecute closes the dialog before it passes the
 * original bean to onGroupSaved.
 */
package com.dranolix.mobile.app.gui.archive.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.util.TranslationUtil;

public class BackgroundAddArchiveGroup extends AsyncTask<Void,Void, Void> {

    private SaveGroupDbListener groupSavedListener;

    private ArchiveService archiveService;

    private ArchiveGroupBean archiveGroupBean;


    public interface SaveGroupDbListener {
        void onGroupSaved(ArchiveGroupBean archiveGroupBean);
    }

    public BackgroundAddArchiveGroup(ArchiveService archiveService, SaveGroupDbListener saveArchiveGroupDbListener, ArchiveGroupBean archiveGroupBean) {
        this.groupSavedListener = saveArchiveGroupDbListener;
        this.archiveService = archiveService;
        this.archiveGroupBean = archiveGroupBean;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This dialog is closed by closeWaiting in onPostExecute, which runs on the UI thread
        // after doInBackground returns.
        MainContext.getInstance().getMainActivity()
                .showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... params) {
        archiveService.addArchiveGroup(archiveGroupBean);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        MainContext.getInstance().getMainActivity().closeWaiting();
        // The listener gets back the same bean object that was passed to the constructor, with no
        // separate success flag.
        groupSavedListener.onGroupSaved(archiveGroupBean);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
