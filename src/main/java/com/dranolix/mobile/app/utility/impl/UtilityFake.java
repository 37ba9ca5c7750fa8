/*
 * Utility for fake machine remotes: each of the four commands returns OK at once and never uses
 * the stored remote.
 */
package com.dranolix.mobile.app.utility.impl;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.sdkw.SdkwReturnType;

public class UtilityFake extends UtilityBase {

    protected UtilityFake(MachineRemote machineRemote) {
        super(machineRemote);
    }

    /**
     * Nothing is sent, so restart and reboot end no session here.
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
