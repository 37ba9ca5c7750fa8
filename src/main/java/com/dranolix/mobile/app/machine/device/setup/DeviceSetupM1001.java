/*
 * Setup for M1001StdClean Bluetooth remotes, using DeviceSetupBt's operations unchanged.
 */
package com.dranolix.mobile.app.machine.device.setup;

import com.dranolix.mobile.app.machine.MachineRemote;

public class DeviceSetupM1001 extends DeviceSetupBt
{
    protected DeviceSetupM1001(MachineRemote machineRemote)
    {
        super(machineRemote);
    }
}
