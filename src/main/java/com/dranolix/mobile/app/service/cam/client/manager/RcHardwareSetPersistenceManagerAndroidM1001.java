/*
 * Supplies the M1001 default tool set when nothing is stored; a stored status is returned
 * unchanged.
 */
package com.dranolix.mobile.app.service.cam.client.manager;

import android.content.Context;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.ws.cam.svc.protocol.RCHardwareSet;
import com.dranolix.ws.cam.svc.protocol.RCStatus;

import java.util.HashMap;
import java.util.Map;

public class RcHardwareSetPersistenceManagerAndroidM1001 extends RcHardwareSetPersistenceManagerAndroidBase {


    protected RcHardwareSetPersistenceManagerAndroidM1001(Context context, MachineRemote machineRemote) {
        super(context, machineRemote);

    }

    /**
     * The defaults differ from M1000: an LQ jaw, a T11s tracer and only a cutter Z zero
     * calibration, with no tracer calibration. They are saved at once so the next load finds them.
     */
    protected RCStatus loadSpecific(RCStatus ret) {
        if (ret == null) {
            RCHardwareSet hardwareSet = new RCHardwareSet();
            hardwareSet.setMachineCode("M1001");
            hardwareSet.setJawCode("LQ");
            hardwareSet.setCutterCode("V037");
            hardwareSet.setTracerCode("T11s");
            hardwareSet.setOperation("CUT");
            hardwareSet.setLastUsedTurretCode("T2");
            ret = new RCStatus();
            ret.setHardwareSet(hardwareSet);

            Map<String, String> prop = new HashMap<>();
            prop.put("calCutterZero_z", "1.1");

            ret.setProperties(prop);
            save(ret);
        }
        return ret;
    }
}
