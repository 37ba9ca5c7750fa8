/*
 * Derives the distinct lock system names from a list of serial-number results on a background
 * thread. It passes them to an OnLoadLockSystem callback and locks screen orientation while it
 * runs.
 */
package com.dranolix.mobile.app.gui.search.cylinder.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Task for Loading the distinct lock system list;
 */

public class BackgroundLoadLockSystemCylinderTask extends  BackgroundAsyncTask<Void, Void,  List<String>> {

    private static final String TAG = "BackgroundLoadPreferredBrandListTask";

    OnLoadLockSystem listener;
    /**
     * Must be non-null, because doInBackground iterates it directly.
     */
    private List<SerialNumberResultSDO> serialNumberResultSDOList;
    private GuiSearchVehicleWizard guiWizard;

    /**
     * Constructor
     * @param context context
     * @param listener listener for passing the response
     * @param serialNumberResultSDOList sn results to read the lock systems from
     */
    public BackgroundLoadLockSystemCylinderTask(MainContext context, OnLoadLockSystem listener,
                                                List<SerialNumberResultSDO> serialNumberResultSDOList) {

        super(context);
        this.listener = listener;
        this.serialNumberResultSDOList = serialNumberResultSDOList;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<String> doInBackground(Void... voids) {

        List<String> stringList = new ArrayList<>();

        for (SerialNumberResultSDO sn : serialNumberResultSDOList) {
            // Keeps first-seen order and skips null, empty and repeated names; for example, lock
            // systems [A, null, A, "", B] give [A, B]. Names are not trimmed, so " " is kept, and
            // the contains check makes this quadratic in the list size.
            if (sn.getLockSystem() != null && !sn.getLockSystem().isEmpty() && !stringList.contains(sn.getLockSystem())) {
                stringList.add(sn.getLockSystem());
            }
        }

        return stringList;
    }

    @Override
    protected void onPostExecute(List<String> result) {
        closeWaiting();
        MainContext.unLockCurrentOrientation();
        // The listener is called without a null check and after the orientation unlock, so the
        // constructor must be given a non-null one.
        listener.lockSystemLoaded(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancellation skips onPostExecute, so the orientation lock is released here instead.
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Callback that receives the distinct lock system names in first-seen order.
     */
    public interface OnLoadLockSystem {
        void lockSystemLoaded(List<String> lockSystemList);
    }
}
