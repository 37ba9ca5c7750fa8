/*
 * Wraps one DecodeDataInput as the single argument a decode operation receives and passes on to
 * its task.
 */
package com.dranolix.mobile.app.operation.decode;

public class DecodeOperationInput {

	private final DecodeDataInput decodeDataInput;
	
	public DecodeOperationInput (DecodeDataInput decodeDataInput) {
		this.decodeDataInput = decodeDataInput;
	}

	public DecodeDataInput getDecodeDataInput() {
		return decodeDataInput;
	}
	
}
