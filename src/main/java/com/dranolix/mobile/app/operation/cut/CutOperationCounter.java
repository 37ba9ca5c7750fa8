/*
 * Counts copies cut against a target number, and resets the done count from the next cut's input.
 */
package com.dranolix.mobile.app.operation.cut;

public interface CutOperationCounter {
    int increaseCutCopiesDone();
    int getCutCopiesDone();
    void setCutCopiesTodo(int numberOfKeyToCut);
    int getCutCopiesTodo();
    void updateCopiesDone(CutOperationInput cutInput);
}
