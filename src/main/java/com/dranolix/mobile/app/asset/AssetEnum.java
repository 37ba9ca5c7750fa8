/*
 * Contract for types that expose a string asset id, the same shape as Asset.
 */
package com.dranolix.mobile.app.asset;

public interface AssetEnum {

	String getAssetId();
	
}
