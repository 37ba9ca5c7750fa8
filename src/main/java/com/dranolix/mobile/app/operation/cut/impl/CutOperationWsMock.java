/*
 * Chosen for the BT_MOCK and BT_BLE_MOCK connection types; behaves exactly like CutOperationWs,
 * since it overrides nothing.
 */
package com.dranolix.mobile.app.operation.cut.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;

public class CutOperationWsMock extends CutOperationWs {

    protected CutOperationWsMock(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext, operationListener);
    }

}
