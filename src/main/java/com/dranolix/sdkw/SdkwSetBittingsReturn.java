/*
 * Serializable holder that bundles a return type, key image data and a bittings string. It is
 * filled either by the no-argument constructor plus setters or all at once by the three-argument
 * constructor, and toString prints all three values.
 */
package com.dranolix.sdkw;

import com.dranolix.ws.cad.svc.SdkwKeyImageData;

import java.io.Serializable;

public class SdkwSetBittingsReturn implements Serializable {

	/**
	 * The fixed value 1 keeps already serialized instances readable; changing it makes them fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private SdkwReturnType sdkwReturnType;
	private SdkwKeyImageData imageData;
	private String bittings;

	public SdkwSetBittingsReturn() {
	}

	public SdkwSetBittingsReturn(SdkwReturnType sdkwReturnType,
			SdkwKeyImageData imageData, String bittings) {
		super();
		this.sdkwReturnType = sdkwReturnType;
		this.imageData = imageData;
		this.bittings = bittings;
	}

	public SdkwReturnType getSdkwReturnType() {
		return sdkwReturnType;
	}

	public void setSdkwReturnType(SdkwReturnType sdkwReturnType) {
		this.sdkwReturnType = sdkwReturnType;
	}

	public SdkwKeyImageData getImageData() {
		return imageData;
	}

	public void setImageData(SdkwKeyImageData imageData) {
		this.imageData = imageData;
	}

	public String getBittings() {
		return bittings;
	}

	public void setBittings(String bittings) {
		this.bittings = bittings;
	}

	@Override
	public String toString() {
		return "SDKWReturnData [sdkwReturnType=" + sdkwReturnType
				+ ", bittings=" + bittings + ", imageData=" + imageData + "]";
	} 
	
	
}
