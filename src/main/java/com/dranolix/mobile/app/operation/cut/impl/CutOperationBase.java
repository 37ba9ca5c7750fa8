/*
 * Shared base for cut operations that keeps the cut parameters and a counter of done and to-do
 * copies. Every counter change calls onUpdateCutCopies on the operation listener and logs both
 * values, so the listener given to the constructor must be a MachineCutOperationListener.
 * updateCopiesDone keeps the done count only while the same card and bittings are cut again.
 */
package com.dranolix.mobile.app.operation.cut.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationBase;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.cut.CutOperation;
import com.dranolix.mobile.app.operation.cut.CutOperationCounter;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.remote.service.cam.CutParametersInput;

public abstract class CutOperationBase extends MachineOperationBase implements CutOperation, CutOperationCounter {

    private CutParametersInput cutParametersInput;
    /**
     * Input of the previous updateCopiesDone call; null until the first call, which therefore
     * always resets the done count.
     */
    private CutOperationInput lastCutOperationInput;

    private int cutCopiesTodo = 0;
    private int cutCopiesDone = 0;

    protected CutOperationBase(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext, operationListener);
    }

    public void setCutParameters(CutParametersInput cutParametersInput) {
        this.cutParametersInput = cutParametersInput;
    }

    protected CutParametersInput getCutParametersInput() {
        return this.cutParametersInput;
    }

    @Override
    public int increaseCutCopiesDone() {
        // Example: with done 2 and to-do 5, done becomes 3 and the listener receives (3, 5).
        this.cutCopiesDone++;
        this.getCutOperationListener().onUpdateCutCopies(cutCopiesDone, cutCopiesTodo);
        logDebug(getTAG(), "Cut copies DONE [" + cutCopiesDone + "] TODO [" + cutCopiesTodo + "]");
        return this.cutCopiesDone;
    }

    protected MachineCutOperationListener getCutOperationListener() {
        // Throws ClassCastException if the constructor received a listener that is not a
        // MachineCutOperationListener.
        return (MachineCutOperationListener)getOperationListener();
    }

    @Override
    public int getCutCopiesDone() {
        return this.cutCopiesDone;
    }

    @Override
    public void setCutCopiesTodo(int numberOfKeyToCut) {
        this.cutCopiesTodo = numberOfKeyToCut;
        this.getCutOperationListener().onUpdateCutCopies(cutCopiesDone, cutCopiesTodo);
        logDebug(getTAG(), "Cut copies DONE [" + cutCopiesDone + "] TODO [" + cutCopiesTodo + "]");
    }

    @Override
    public int getCutCopiesTodo() {
        return this.cutCopiesTodo;
    }

    @Override
    public void updateCopiesDone(CutOperationInput cutInput) {
        // Reset the counter when a different card or different bittings are cut
        if (this.lastCutOperationInput == null) {
            this.cutCopiesDone = 0;
        } else {
            // Example: previous card 7 with bittings "12345" and new card 7 with "12345" keeps the
            // count; card 8, or card 7 with "12346", resets it to 0. The to-do count is never
            // changed here, and null bittings on the new input throw NullPointerException.
            if (this.lastCutOperationInput.getCutDataInput().getCardInstanceId() != cutInput.getCutDataInput().getCardInstanceId()) {
                this.cutCopiesDone = 0;
            } else {
                if (!cutInput.getCutDataInput().getBittings().equals(this.lastCutOperationInput.getCutDataInput().getBittings())) {
                    this.cutCopiesDone = 0;
                }
            }
        }
        this.lastCutOperationInput = cutInput;
        this.getCutOperationListener().onUpdateCutCopies(cutCopiesDone, cutCopiesTodo);
        logDebug(getTAG(), "Cut copies DONE [" + cutCopiesDone + "] TODO [" + cutCopiesTodo + "]");
    }
}
