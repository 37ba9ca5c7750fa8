/*
 * Picks the persistence manager subclass matching the machine's RC variant, giving null for a null
 * machine.
 */
package com.dranolix.mobile.app.service.cam.client.manager;

import android.content.Context;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;

public class RcHardwareSetPersistenceManagerAndroidFactory {

    public static RCStatusPersistenceManager create(Context context, MachineRemote machineRemote) {
        if (machineRemote == null)
            return null;

        // Only M1000StdClean and M1001StdClean have managers with default tool sets; every other
        // variant gets null.
        switch (machineRemote.getRCMachineVariant()) {
            case M1000StdClean:
                return new RcHardwareSetPersistenceManagerAndroidM1000(context,machineRemote);

            case M1001StdClean:
                return new RcHardwareSetPersistenceManagerAndroidM1001(context,machineRemote);

                default:
                    return null;
        }

    }
}
