/*
 * Picks the DeviceSetup for a remote. Standard or BLE Bluetooth remotes are matched by machine
 * variant, and Sdkw remotes get DeviceSetupM007. Any other variant or remote type yields null, so
 * callers must check the result.
 */
package com.dranolix.mobile.app.machine.device.setup;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothBle;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothStd;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;

public class DeviceSetupFactory
{
    public static DeviceSetup create(MachineRemote machineRemote)
    {
        if (machineRemote instanceof MachineRemoteBluetoothStd || machineRemote instanceof MachineRemoteBluetoothBle)
        {
            // 1000 and 1001
            switch (machineRemote.getMachineVariant())
            {
                case M1000StdClean:
                    return new DeviceSetupM1000(machineRemote);
                case M1001StdClean:
                    return new DeviceSetupM1001(machineRemote);
                // A Bluetooth remote with any other variant returns null here, without reaching
                // the Sdkw check.
                default:
                    return null;
            }
        }

        if (machineRemote instanceof MachineRemoteSdkw) // 007
        {
            return new DeviceSetupM007(machineRemote);
        }
        return null;
    }
}
