/*
 * Supplies the M1000 default tool set when nothing is stored, and rewrites a stored T01 tracer to
 * T07.
 */
package com.dranolix.mobile.app.service.cam.client.manager;

import android.content.Context;

import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.ws.cam.svc.protocol.RCHardwareSet;
import com.dranolix.ws.cam.svc.protocol.RCStatus;

import java.util.HashMap;
import java.util.Map;

public class RcHardwareSetPersistenceManagerAndroidM1000 extends RcHardwareSetPersistenceManagerAndroidBase {

    protected RcHardwareSetPersistenceManagerAndroidM1000(Context context, MachineRemote machineRemote) {
        super(context, machineRemote);
    }

    /**
     * When the stored status is null, builds the M1000 defaults: LU jaw, V037 cutter, T07 tracer,
     * CUT operation, turret T2, plus tracer and cutter Z zero calibrations. It saves them at once
     * so later loads read them back.
     */
    protected RCStatus loadSpecific(RCStatus ret) {
            if (ret == null) {
                RCHardwareSet hardwareSet = new RCHardwareSet();
                hardwareSet.setMachineCode("M1000");
                hardwareSet.setJawCode("LU");
                hardwareSet.setCutterCode("V037");
                hardwareSet.setTracerCode("T07");
                hardwareSet.setOperation("CUT");
                hardwareSet.setLastUsedTurretCode("T2");
                ret = new RCStatus();
                ret.setHardwareSet(hardwareSet);
                Map<String, String> prop = new HashMap<>();
                prop.put("calTracerZero_z", "2.2");
                prop.put("calCutterZero_z", "1.1");

                ret.setProperties(prop);
                save(ret);
            } else {
                // Any other stored status is returned as is. A T01 tracer is saved after the
                // rewrite, so it changes only on the first load that sees it.
                if (ret.getHardwareSet().getTracerCode().equals("T01")) {
                    // replace the stored T01 tracer with T07
                    ret.getHardwareSet().setTracerCode("T07");
                    save(ret);

                }
            }
            return ret;
    }
}
