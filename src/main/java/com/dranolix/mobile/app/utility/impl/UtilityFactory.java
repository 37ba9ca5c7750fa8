/*
 * Chooses the Utility implementation from the runtime class of the given machine remote: Sdkw
 * remotes get UtilitySdkw, Bluetooth remotes get UtilityWs, and fake remotes get UtilityFake.
 */
package com.dranolix.mobile.app.utility.impl;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.machine.impl.MachineRemoteFake;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.utility.Utility;

public class UtilityFactory {

    public static Utility create(MachineRemote machineRemote) {

        UtilityBase retUtility = null;

        if(machineRemote instanceof MachineRemoteSdkw) {
            retUtility = new UtilitySdkw(machineRemote);
        }
        if(machineRemote instanceof MachineRemoteBluetooth) {
            retUtility = new UtilityWs(machineRemote);
        }
        if(machineRemote instanceof MachineRemoteFake) {
            retUtility = new UtilityFake(machineRemote);
        }

        // Each test is separate, so a later match would replace an earlier one; null or an
        // unmatched remote returns null.
        return retUtility;
    }

}
