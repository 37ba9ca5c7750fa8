package com.dranolix.remote.search.vehicle.domain;

import java.io.Serializable;

/**
 * Vehicle model together with the brand it belongs to, as the advanced search lists them.
 */
public class ModelWithBrandSDO extends ModelSDO implements Serializable {

	private int brandId;
	private String brandDescription;

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandDescription() {
		return brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		this.brandDescription = brandDescription;
	}
}
