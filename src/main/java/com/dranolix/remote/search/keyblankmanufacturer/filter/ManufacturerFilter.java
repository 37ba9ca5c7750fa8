/*
 * Holds the search criteria for manufacturer queries as plain mutable properties: a key
 * application id, optional vehicle and reference key blank ids, and an alias type and serial
 * number alias. Nothing here is validated. Callers set whichever criteria apply and pass the
 * object on.
 */
package com.dranolix.remote.search.keyblankmanufacturer.filter;

/**
 * Base class for manufacturer filters.
 */
public class ManufacturerFilter {

	private String keyApplicationId;
	/**
	 * Boxed, so it stays null until set, unlike the two int fields below, which start at 0.
	 */
	private Integer vehicleId;
	int aliasTypeId;
	int serialNumberAlias;
	private Integer referenceKeyBlankId;
	/**
	 * @return serial number alias
	 */
	public int getSerialNumberAlias() {
		return serialNumberAlias;
	}
	
	/**
	 * @param serialNumberAlias set serial number alias.
	 */
	public void setSerialNumberAlias(int serialNumberAlias) {
		this.serialNumberAlias = serialNumberAlias;
	}
	public int getAliasTypeId() {
		return aliasTypeId;
	}

	public void setAliasTypeId(int aliasTypeId) {
		this.aliasTypeId = aliasTypeId;
	}
	public final Integer getReferenceKeyBlankId() {
		return referenceKeyBlankId;
	}

	public final void setReferenceKeyBlankId(Integer referenceKeyBlankId) {
		this.referenceKeyBlankId = referenceKeyBlankId;
	}

	public final String getKeyApplicationId() {
		return keyApplicationId;
	}

	public final void setKeyApplicationId(String keyApplicationId) {
		this.keyApplicationId = keyApplicationId;
	}
	
	public final Integer getVehicleId() {
		return vehicleId;
	}
	
	public final void setVehicleId(Integer vehicleId) {
		this.vehicleId = vehicleId;
	}
	


}
