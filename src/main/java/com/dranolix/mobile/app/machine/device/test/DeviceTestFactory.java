/*
 * Chooses the DeviceTest for a machine by connection class and, on Bluetooth, by variant;
 * unmatched cases, including mock connections and a null machine, get DeviceTestFake.
 */
package com.dranolix.mobile.app.machine.device.test;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothBle;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothStd;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;

public class DeviceTestFactory {
    public static DeviceTest create(MachineRemote machine) {
        // Both Bluetooth kinds cast to MachineRemoteBluetooth for the actuator; a variant other
        // than M1000StdClean or M1001StdClean leaves the switch and falls through to the fake.
        if ((machine instanceof MachineRemoteBluetoothStd) || (machine instanceof MachineRemoteBluetoothBle)) {
            switch (machine.getMachineVariant()) {
                case M1000StdClean:
                    return new DeviceTestM1000(((MachineRemoteBluetooth) machine).getActuator());
                case M1001StdClean:
                    return new DeviceTestM1001(((MachineRemoteBluetooth) machine).getActuator());
            }
        } else if (machine instanceof MachineRemoteSdkw) {
            return new DeviceTestM007();
        }
        return new DeviceTestFake();
    }
}
