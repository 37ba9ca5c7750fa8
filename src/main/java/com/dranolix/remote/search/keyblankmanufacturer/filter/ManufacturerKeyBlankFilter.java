/*
 * Adds a key manufacturer id to the inherited criteria; because it is an int, it reads 0 until
 * setKeyManufacturerId is called.
 */
package com.dranolix.remote.search.keyblankmanufacturer.filter;

/**
 * Manufacturer filter restricted to a key manufacturer.
 */
public class ManufacturerKeyBlankFilter extends ManufacturerFilter {
	private int keyManufacturerId;

	public int getKeyManufacturerId() {
		return keyManufacturerId;
	}

	public void setKeyManufacturerId(int keyManufacturerId) {
		this.keyManufacturerId = keyManufacturerId;
	}
}
