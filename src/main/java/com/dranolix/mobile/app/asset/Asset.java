/*
 * Contract for any type that exposes a string asset id.
 */
package com.dranolix.mobile.app.asset;

public interface Asset {

	String getAssetId();
	
}
