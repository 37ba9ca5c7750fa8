/*
 * Picks the DeviceStatus implementation for a machine from its connection class and, for Bluetooth
 * kinds, its variant; any unmatched case, including a null machine, ends in DeviceStatusFake.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothBle;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothMock;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothStd;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;

public class DeviceStatusFactory {
    public static DeviceStatus create(MachineRemote machine) {
        // Std and Ble connections share one branch; the cast to MachineRemoteBluetooth supplies
        // the actuator the M1000 or M1001 status queries through, and any other variant drops out
        // of the switch.
        if ((machine instanceof MachineRemoteBluetoothStd) || (machine instanceof MachineRemoteBluetoothBle)) {
            switch (machine.getMachineVariant()) {
                case M1000StdClean:
                    return new DeviceStatusM1000(((MachineRemoteBluetooth) machine).getActuator());
                case M1001StdClean:
                    return new DeviceStatusM1001(((MachineRemoteBluetooth) machine).getActuator());
            }
        } else if (machine instanceof MachineRemoteSdkw) {
            return new DeviceStatusM007();
        } else if (machine instanceof MachineRemoteBluetoothMock) {
            switch (machine.getMachineVariant()) {
                case M1000StdClean:
                    // Mock statuses receive a null actuator, which their isEmergency never reads.
                    return new DeviceStatusM1000Mock(null);
                case M1001StdClean:
                    return new DeviceStatusM1001Mock(null);
            }
        }
        return new DeviceStatusFake();
    }
}
