package com.dranolix.remote.search.vehicle.domain;

import java.io.Serializable;

/**
 * Vehicle model together with the brand it belongs to, as the advanced search lists them.
 */
public class ModelWithBrandSDO implements Serializable {

	private int modelId;
	private int brandId;
	private String description;
	private String brandDescription;

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBrandDescription() {
		return brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		this.brandDescription = brandDescription;
	}

	@Override
	public String toString() {
		return description;
	}
}
