/*
 * Serializable result pairing an SdkwReturnType with an optional String payload. It can be built
 * empty and filled by setters, built with both values, or built with the type alone, which leaves
 * data null.
 */
package com.dranolix.sdkw;

import java.io.Serializable;

public class SdkwReturn implements Serializable {

	/**
	 * Fixed serialization id, so a serialized form keeps being read as the same class version
	 * while this id is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private SdkwReturnType sdkwReturnType;
	private String data;
	
	/**
	 * Leaves both fields null, so getSdkwReturnType returns null until setSdkwReturnType is
	 * called.
	 */
	public  SdkwReturn() {
		
	}

	public SdkwReturn(SdkwReturnType sdkwReturnType, String data) {
		this.sdkwReturnType = sdkwReturnType;
		this.data = data;
	}
	
	public SdkwReturn(SdkwReturnType sdkwReturnType) {
		this.sdkwReturnType = sdkwReturnType;
		this.data = null;
	}

	public SdkwReturnType getSdkwReturnType() {
		return sdkwReturnType;
	}

	public String getData() {
		return data;
	}

	public void setSdkwReturnType(SdkwReturnType sdkwReturnType) {
		this.sdkwReturnType = sdkwReturnType;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// The output is labelled SDKWReturnData, not the class name.
		return "SDKWReturnData [sdkwReturnType=" + sdkwReturnType + ", data="
				+ data + "]";
	}
}
