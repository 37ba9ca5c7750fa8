/*
 * Utility that UtilityFactory builds for Bluetooth machine remotes; each of the four commands
 * returns OK without contacting the machine or using the stored remote.
 */
package com.dranolix.mobile.app.utility.impl;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.sdkw.SdkwReturnType;

public class UtilityWs extends UtilityBase {

    protected UtilityWs(MachineRemote machineRemote) {
        super(machineRemote);
    }

    /**
     * Since nothing is sent, OK here does not mean the console restarted.
     */
    @Override
    public SdkwReturnType restartConsole() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType rebootConsole() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType consoleMonitorOn() {
        return SdkwReturnType.OK;
    }

    @Override
    public SdkwReturnType consoleMonitorOff() {
        return SdkwReturnType.OK;
    }
}
