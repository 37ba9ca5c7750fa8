/*
 * Immutable holder for the data of one cut: card instance id, key data and bittings string.
 * CutOperationBase compares the id and bittings between cuts to decide whether to reset the copy
 * counter.
 */
package com.dranolix.mobile.app.operation.cut;

import com.dranolix.mobile.app.data.key.KeyData;

public class CutDataInput {

    private final int cardInstanceId;
    private final KeyData keyData;
    private final String bittings;

    public CutDataInput(int cardInstanceId, KeyData keyData, String bittings) {
        this.cardInstanceId = cardInstanceId;
        this.keyData = keyData;
        this.bittings = bittings;
    }

    public int getCardInstanceId() {
        return cardInstanceId;
    }

    public KeyData getKeyData() {
        return keyData;
    }

    public String getBittings() {
        return bittings;
    }

}
