/*
 * Cut operation chosen for WIFI connections that hands each cut to a new CutOperationSdkwTask and
 * forwards stop, pause and resume to the task of the latest cut.
 */
package com.dranolix.mobile.app.operation.cut.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.cut.CutOperation;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.operation.cut.task.CutOperationSdkwTask;

public class CutOperationSdkw extends CutOperationBase implements CutOperation {

    private static final String TAG = CutOperationSdkw.class.getName();

    /**
     * Null until the first cut, so stop, pause or resume before cut throws NullPointerException;
     * each cut replaces it with a new task.
     */
    private CutOperationSdkwTask cutTask;

    protected CutOperationSdkw(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext, operationListener);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void cut(CutOperationInput cutInput) {
        logDebug(getTAG(), "CUT");

        // Passes itself as the third argument, an object that is both the CutOperation and its
        // CutOperationCounter; the listener cast fails unless it is a MachineCutOperationListener.
        this.cutTask = new CutOperationSdkwTask(this.getMainContext(), (MachineCutOperationListener) this.getOperationListener(), this);
        this.cutTask.cut(cutInput);
    }

    @Override
    public void stop() {
        logDebug(getTAG(), "STOP");
        this.cutTask.stop();
    }

    @Override
    public void pause() {
        logDebug(getTAG(), "PAUSE");
        this.cutTask.pause();
    }

    @Override
    public void resume() {
        logDebug(getTAG(), "RESUME");
        this.cutTask.resume();
    }
}
