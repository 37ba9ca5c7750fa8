/*
 * Setup for M1000StdClean Bluetooth remotes, using DeviceSetupBt's operations unchanged.
 */
package com.dranolix.mobile.app.machine.device.setup;

import com.dranolix.mobile.app.machine.MachineRemote;

public class DeviceSetupM1000 extends DeviceSetupBt
{
    protected DeviceSetupM1000(MachineRemote machineRemote)
    {
        super(machineRemote);
    }
}
