package com.dranolix.remote.search.advanced.domain;

import java.io.Serializable;

/**
 * Key blank manufacturer offered by the advanced search: its id and name.
 */
public class KeyBlankManufacturerDataResultSDO implements Serializable {

	private Integer keyBlankManufacturerId;
	private String name;

	public Integer getKeyBlankManufacturerId() {
		return keyBlankManufacturerId;
	}

	public void setKeyBlankManufacturerId(Integer keyBlankManufacturerId) {
		this.keyBlankManufacturerId = keyBlankManufacturerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
