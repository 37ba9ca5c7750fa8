/*
 * Answers, per machine variant, which remote operations the app may run, as a fixed whitelist;
 * MachineRemoteBase.canDoOperation calls it with its current variant.
 */
package com.dranolix.mobile.app.machine.impl;

import com.dranolix.remote.RemoteOperationType;
import com.dranolix.sdkw.SdkwMachineVariant;

public class MachineOperationDefine {

    /**
     * Check if the current machine can do the remote operation
     *
     * @param remoteOperationType to be used
     * @return true if the operation can be done, otherwise false
     */
    protected static boolean canDoOperation(SdkwMachineVariant machineVariant,
                                            RemoteOperationType remoteOperationType) {
        // The outer switch picks the variant and the inner switch lists its allowed operations; a
        // null variant or operation makes the enum switch throw NullPointerException.
        switch (machineVariant) {
            // M994StdClean and M007StdClean allow only CUT and DECODE, so for example
            // (M994StdClean, CALIBRATE_JAW) returns false.
            case M994StdClean:
                switch (remoteOperationType) {
                    case CUT:
                    case DECODE:
                        return true;
                    default:
                        return false;
                }
            case M998StdClean:
                switch (remoteOperationType) {
                    case CUT:
                    case DECODE:
                    case CALIBRATE_JAW:
                        return true;
                    default:
                        return false;
                }
            // M1000StdClean has the widest list, five operations; M1001StdClean shares CUT, DECODE
            // and CALIBRATE_JAW but swaps the tracer calibration and adjustment for
            // TRACER_TOWER_SETUP.
            case M1000StdClean:
                switch (remoteOperationType) {
                    case CUT:
                    case DECODE:
                    case CALIBRATE_JAW:
                    case CALIBRATE_TRACER:
                    case ADJUST_TRACER:
                        return true;
                    default:
                        return false;
                }
            case M007StdClean:
                switch (remoteOperationType) {
                    case CUT:
                    case DECODE:
                        return true;
                    default:
                        return false;
                }
            case M1001StdClean:
                switch (remoteOperationType) {
                    case CUT:
                    case DECODE:
                    case CALIBRATE_JAW:
                    case TRACER_TOWER_SETUP:
                        return true;
                    default:
                        return false;
                }
            // Variants without a case here can do no operation.
            default:
                return false;
        }
    }
}
