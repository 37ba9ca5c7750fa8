/*
 * Machine operation that starts a cut from a CutOperationInput and can then stop, pause or resume
 * it.
 */
package com.dranolix.mobile.app.operation.cut;

import com.dranolix.mobile.app.operation.MachineOperation;

public interface CutOperation extends MachineOperation {
    void cut(CutOperationInput cutInput);
    void stop();
    void pause();
    void resume();
}
