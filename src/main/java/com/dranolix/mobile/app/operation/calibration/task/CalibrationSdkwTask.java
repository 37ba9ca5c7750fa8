/*
 * Calibration task that takes all its behaviour from CalibrationBaseTask and only supplies its
 * simple class name as the log tag through getTAG.
 */
package com.dranolix.mobile.app.operation.calibration.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;

public class CalibrationSdkwTask extends CalibrationBaseTask {

    private String TAG = CalibrationSdkwTask.class.getSimpleName();

    public CalibrationSdkwTask(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext, operationListener);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
