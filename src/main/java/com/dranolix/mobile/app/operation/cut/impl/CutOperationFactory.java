/*
 * Picks the CutOperation implementation from the connection type of the machine's remote device:
 * WIFI gives CutOperationSdkw, BT and BT_BLE give CutOperationWs, the two mock types give
 * CutOperationWsMock, and any other type gives CutOperationFake.
 */
package com.dranolix.mobile.app.operation.cut.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.cut.CutOperation;

public class CutOperationFactory {

    public static CutOperation create(MainContext mainContext, MachineRemote machine, MachineOperationListener operationListener) {
        CutOperation op = null;

        // A null machine yields null, so callers must check the result before use.
        if (machine != null) {
            RemoteDeviceConnectionType connectionType = machine.getRemoteDevice().getConnectionType();

            // A null connection type throws NullPointerException in this switch.
            switch (connectionType) {
                case WIFI: {
                    op = new CutOperationSdkw(mainContext, operationListener);
                    break;
                }

                case BT: {
                    op = new CutOperationWs(mainContext, operationListener);
                    break;
                }

                case BT_BLE: {
                    op = new CutOperationWs(mainContext, operationListener);
                    break;
                }

                case BT_MOCK:
                case BT_BLE_MOCK: {
                    op = new CutOperationWsMock(mainContext, operationListener);
                    break;
                }

                // Unlisted connection types get an operation whose methods do nothing.
                default: {
                    op = new CutOperationFake(mainContext, operationListener);
                }
            }
        }

        return op;
    }
}
