/*
 * Plain bean of getters and setters with no checks, so any field may be null, including the boxed
 * id.
 */
package com.dranolix.remote.search.advanced.domain;

import java.io.Serializable;

/**
 * Key type offered by the advanced search: its id, code and description.
 */
public class KeyTypeResultSDO implements Serializable {

	/**
	 * Boxed, so null means no id was set, and unboxing it to int would throw.
	 */
	private Integer keyType;
	private String keyTypeCode;
	private String description;

	public Integer getKeyType() {
		return keyType;
	}

	public void setKeyType(Integer keyType) {
		this.keyType = keyType;
	}

	public String getKeyTypeCode() {
		return keyTypeCode;
	}

	public void setKeyTypeCode(String keyTypeCode) {
		this.keyTypeCode = keyTypeCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
