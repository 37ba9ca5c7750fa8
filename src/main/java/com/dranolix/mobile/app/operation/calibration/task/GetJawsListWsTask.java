/*
 * Jaw-list task that uses GetJawsListBaseTask unchanged and returns its fixed string constant from
 * getTAG for logging.
 */
package com.dranolix.mobile.app.operation.calibration.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;

public class GetJawsListWsTask extends GetJawsListBaseTask {

    private static final String TAG = "GetJawsListWsTask";

    public GetJawsListWsTask(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext, operationListener);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
