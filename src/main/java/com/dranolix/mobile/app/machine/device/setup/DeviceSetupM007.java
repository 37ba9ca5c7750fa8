/*
 * Setup for Sdkw remotes; it adds nothing, so every operation throws featureNotSupported.
 */
package com.dranolix.mobile.app.machine.device.setup;

import com.dranolix.mobile.app.machine.MachineRemote;

public class DeviceSetupM007 extends DeviceSetupBase
{

    protected DeviceSetupM007(MachineRemote machineRemote)
    {
        super(machineRemote);
    }
}
