/*
 * Fetches every alias type from the remote data service on a worker thread and hands the list to
 * an AliasTypeListener. Screen orientation is locked in onPreExecute and unlocked in both
 * onPostExecute and onCancelled, so a finished or cancelled run releases the lock.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadAliasTypeListTask extends BackgroundAsyncTask<Void, Void, List<AliasTypeSDO>> {

    private static final String TAG = BackgroundLoadAliasTypeListTask.class.getSimpleName();
    private final AliasTypeListener listener;

    public BackgroundLoadAliasTypeListTask(MainContext mainContext, AliasTypeListener listener) {
        super(mainContext);
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<AliasTypeSDO> doInBackground(Void... params) {
        // Starting with an empty list means a RemoteServiceException reaches the listener as an
        // empty list; on success the service's return value is passed on as it is.
        List<AliasTypeSDO> aliasTypeSDOList = new ArrayList<>();
        try{
            aliasTypeSDOList = getMachineContext().getServices().getDataService().getAliasType();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return aliasTypeSDOList;
    }

    @Override
    protected void onPostExecute(List<AliasTypeSDO> result) {
        // With no listener the result is dropped and only the orientation lock is released.
        if (listener != null) {
            listener.getAliasTypeListSDO(result);
        }
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

}
