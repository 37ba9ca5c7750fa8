/*
 * Stores the machine remote that each Utility implementation is built with; UtilitySdkw reads it
 * to reach its client.
 */
package com.dranolix.mobile.app.utility.impl;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.utility.Utility;

public abstract class UtilityBase implements Utility {

    protected UtilityBase(MachineRemote machineRemote) {
        this.machineRemote = machineRemote;
    }

    protected MachineRemote machineRemote;

}
