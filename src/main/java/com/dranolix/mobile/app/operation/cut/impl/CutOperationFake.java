/*
 * Cut operation whose cut, stop, pause and resume do nothing, so no task runs and the inherited
 * counters change only when called directly.
 */
package com.dranolix.mobile.app.operation.cut.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.cut.CutOperation;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;

public class CutOperationFake extends CutOperationBase implements CutOperation {

    private static final String TAG = CutOperationFake.class.getName();

    protected CutOperationFake(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext, operationListener);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void cut(CutOperationInput cutInput) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

}
