/*
 * Immutable pair of the machine cut parameters and the cut data for one cut, passed to
 * CutOperation.cut and to CutOperationCounter.updateCopiesDone.
 */
package com.dranolix.mobile.app.operation.cut;

import com.dranolix.remote.service.cam.CutParametersInput;

public class CutOperationInput {

    private final CutParametersInput cutParametersInput;
    private final CutDataInput cutDataInput;

    public CutOperationInput(CutParametersInput cutParametersInput, CutDataInput cutDataInput) {
        this.cutParametersInput = cutParametersInput;
        this.cutDataInput = cutDataInput;
    }

    public CutParametersInput getCutParametersInput() {
        return this.cutParametersInput;
    }

    public CutDataInput getCutDataInput() {
        return this.cutDataInput;
    }
}
