/*
 * Operation listener that also receives the copies-done and copies-to-do counts after each counter
 * change.
 */
package com.dranolix.mobile.app.operation.cut;

import com.dranolix.mobile.app.operation.MachineOperationListener;

public interface MachineCutOperationListener extends MachineOperationListener {
    void onUpdateCutCopies(int cutCopiesDone, int todo);
}
