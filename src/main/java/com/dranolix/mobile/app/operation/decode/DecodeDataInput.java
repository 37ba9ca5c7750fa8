/*
 * Holds a card instance id and key data, both set once by the constructor; the WIFI decode task
 * reads the card instance id to build its request.
 */
package com.dranolix.mobile.app.operation.decode;

import com.dranolix.mobile.app.data.key.KeyData;

public class DecodeDataInput {
	
	private final int cardInstanceId;	
	private final KeyData keyData;
	
	public DecodeDataInput (int cardInstanceId, KeyData keyData) {
		this.cardInstanceId = cardInstanceId;
		this.keyData = keyData;
	}

	public int getCardInstanceId() {
		return cardInstanceId;
	}

	public KeyData getKeyData() {
		return keyData;
	}
	
}
