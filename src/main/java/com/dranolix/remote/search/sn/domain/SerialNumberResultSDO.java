/*
 * Carries one serial number search result: series, alias and card instance ids, descriptive text,
 * a profile id, and per-alias-type details held in both a list and a map of TypeAliasInfoSDO. It
 * extends the licence result bean and exposes an audit string through getAuditDetail. It can be
 * duplicated with the copy constructor or with clone. equals and hashCode read the same twelve
 * fields, so a field added to one must be added to the other to keep equal objects hashing alike.
 */
package com.dranolix.remote.search.sn.domain;

import com.dranolix.remote.search.commons.SearchAuditable;
import com.dranolix.remote.search.security.licence.LicenceResultBeanSDO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SerialNumberResultSDO extends LicenceResultBeanSDO implements Serializable, SearchAuditable, Cloneable {
	private static final long serialVersionUID = 1L;
	private int seriesId;
	private int aliasTypeId;
	/**
	 * Boxed and may be null; getSerialNumberAlias reports null as 0, but equals and hashCode use
	 * the stored value, so null and 0 make two objects unequal.
	 */
	private Integer serialNumberAlias;
    private String seriesDescription;
    private String axisCuts;
    private Integer cardInstanceAlias;
    private int cardInstanceId;
    private String notes;
    private String lockSystem;
    private String keyTypeCode;
    
	/**
	 * Declared as HashMap, so setMapAliasInfo accepts only that implementation.
	 */
	private HashMap<Integer, TypeAliasInfoSDO> mapAliasInfo;
	private List<TypeAliasInfoSDO> typeAliasInfo;

	private Integer profileId;

    /**
     * Assigns only the fields declared here onto an object built by the no-argument constructor,
     * so inherited state comes from that constructor; a null src leaves every field at its
     * default. The map and list references are shared with src rather than duplicated, so changes
     * to their contents show through both objects.
     */
    public SerialNumberResultSDO(SerialNumberResultSDO src) {
		this();
		if (src==null) {
			return;
		}
		this.seriesId = src.seriesId;
		this.aliasTypeId = src.aliasTypeId;
		this.serialNumberAlias = src.serialNumberAlias;
		this.seriesDescription = src.seriesDescription;
		this.axisCuts = src.axisCuts;
		this.cardInstanceAlias = src.cardInstanceAlias;
		this.cardInstanceId = src.cardInstanceId;
		this.notes = src.notes;
		this.lockSystem = src.lockSystem;
		this.mapAliasInfo = src.mapAliasInfo;
		this.typeAliasInfo = src.typeAliasInfo;
		this.profileId = src.profileId;
	}

	public SerialNumberResultSDO() {
        super();
    }
    
	public int getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}

	public int getAliasTypeId() {
		return aliasTypeId;
	}

	public void setAliasTypeId(int aliasTypeId) {
		this.aliasTypeId = aliasTypeId;
	}

	public Integer getSerialNumberAlias() {
		// Returns 0 when no alias was set, so callers never receive null from this getter.
		return serialNumberAlias == null ? 0 : serialNumberAlias;
	}

	public void setSerialNumberAlias(Integer serialNumberAlias) {
		this.serialNumberAlias = serialNumberAlias;
	}

	public String getSeriesDescription() {
		return seriesDescription;
	}

	public void setSeriesDescription(String seriesDescription) {
		this.seriesDescription = seriesDescription;
	}

	public String getAxisCuts() {
		return axisCuts;
	}

	public void setAxisCuts(String axisCuts) {
		this.axisCuts = axisCuts;
	}

	public Integer getCardInstanceAlias() {
		return cardInstanceAlias;
	}

	public void setCardInstanceAlias(Integer cardInstanceAlias) {
		this.cardInstanceAlias = cardInstanceAlias;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setMapAliasInfo(HashMap<Integer, TypeAliasInfoSDO> mapAliasInfo) {
		this.mapAliasInfo = mapAliasInfo;
	}

	public List<TypeAliasInfoSDO> getTypeAliasInfo() {
		return typeAliasInfo;
	}

	public void setTypeAliasInfo(List<TypeAliasInfoSDO> typeAliasInfo) {
		this.typeAliasInfo = typeAliasInfo;
	}

	public String getLockSystem() {
		return lockSystem;
	}

	public void setLockSystem(String lockSystem) {
		this.lockSystem = lockSystem;
	}

	@Override
	public String toString() {
		return "SerialNumberResultSDO [seriesId=" + seriesId + ", aliasTypeId=" + aliasTypeId + ", serialNumberAlias="
				+ serialNumberAlias + ", seriesDescription=" + seriesDescription + ", axisCuts=" + axisCuts
				+ ", cardInstanceAlias=" + cardInstanceAlias + ", notes=" + notes + ", lockSystem=" + lockSystem
				+ ", mapAliasInfo=" + mapAliasInfo + ", typeAliasInfo=" + typeAliasInfo + "]";
	}

	/**
	 * Joins lockSystem and notes with a space, treating null as empty: "A" and "B" give "A B", "A"
	 * and null give "A " with a trailing space, and two nulls give an empty string.
	 */
	public String getLongNotes() {
		String result;
		
		result = lockSystem != null ? lockSystem + " " : ""; 
		result += notes != null ? notes : "";
		
		return result;
    }

	public int getCardInstanceId() {
		return cardInstanceId;
	}

	public void setCardInstanceId(int cardInstanceId) {
		this.cardInstanceId = cardInstanceId;
	}

	/**
	 * Builds the audit text from three ids in a fixed order; aliasTypeId 3, seriesId 10 and
	 * cardInstanceId 7 give SN={3,10,7}.
	 */
	@Override
	public String getAuditDetail() {
		
		StringBuilder result;
		result = new StringBuilder();
		result.append("SN={")
		.append(aliasTypeId)
		.append(",")
		.append(seriesId)
		.append(",")
		.append(cardInstanceId)
		.append("}");
		
		return result.toString();
	}

	public final Integer getProfileId() {
		return profileId;
	}

	public final void setProfileId(Integer profileId) {
		this.profileId = profileId;
	}

	/**
	 * Folds the same fields that equals compares using the 31 multiplier, counting null references
	 * as 0; int overflow simply wraps, which does not matter for a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + aliasTypeId;
		result = prime * result + ((axisCuts == null) ? 0 : axisCuts.hashCode());
		result = prime * result + ((cardInstanceAlias == null) ? 0 : cardInstanceAlias.hashCode());
		result = prime * result + cardInstanceId;
		result = prime * result + ((lockSystem == null) ? 0 : lockSystem.hashCode());
		result = prime * result + ((mapAliasInfo == null) ? 0 : mapAliasInfo.hashCode());
		result = prime * result + ((notes == null) ? 0 : notes.hashCode());
		result = prime * result + ((profileId == null) ? 0 : profileId.hashCode());
		result = prime * result + ((serialNumberAlias == null) ? 0 : serialNumberAlias.hashCode());
		result = prime * result + ((seriesDescription == null) ? 0 : seriesDescription.hashCode());
		result = prime * result + seriesId;
		result = prime * result + ((typeAliasInfo == null) ? 0 : typeAliasInfo.hashCode());
		return result;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain
	 * SerialNumberResultSDO. keyTypeCode and any state held by the superclass take no part in the
	 * comparison.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SerialNumberResultSDO other = (SerialNumberResultSDO) obj;
		if (aliasTypeId != other.aliasTypeId)
			return false;
		if (axisCuts == null) {
			if (other.axisCuts != null)
				return false;
		} else if (!axisCuts.equals(other.axisCuts))
			return false;
		if (cardInstanceAlias == null) {
			if (other.cardInstanceAlias != null)
				return false;
		} else if (!cardInstanceAlias.equals(other.cardInstanceAlias))
			return false;
		if (cardInstanceId != other.cardInstanceId)
			return false;
		if (lockSystem == null) {
			if (other.lockSystem != null)
				return false;
		} else if (!lockSystem.equals(other.lockSystem))
			return false;
		// TypeAliasInfoSDO does not override equals, so this map and the list below compare their
		// elements by identity: two results match only if they hold the very same TypeAliasInfoSDO
		// instances.
		if (mapAliasInfo == null) {
			if (other.mapAliasInfo != null)
				return false;
		} else if (!mapAliasInfo.equals(other.mapAliasInfo))
			return false;
		if (notes == null) {
			if (other.notes != null)
				return false;
		} else if (!notes.equals(other.notes))
			return false;
		if (profileId == null) {
			if (other.profileId != null)
				return false;
		} else if (!profileId.equals(other.profileId))
			return false;
		if (serialNumberAlias == null) {
			if (other.serialNumberAlias != null)
				return false;
		} else if (!serialNumberAlias.equals(other.serialNumberAlias))
			return false;
		if (seriesDescription == null) {
			if (other.seriesDescription != null)
				return false;
		} else if (!seriesDescription.equals(other.seriesDescription))
			return false;
		if (seriesId != other.seriesId)
			return false;
		if (typeAliasInfo == null) {
			if (other.typeAliasInfo != null)
				return false;
		} else if (!typeAliasInfo.equals(other.typeAliasInfo))
			return false;
		return true;
	}

	public final String getKeyTypeCode() {
		return keyTypeCode;
	}

	public final void setKeyTypeCode(String keyTypeCode) {
		this.keyTypeCode = keyTypeCode;
	}

	/**
	 * Narrows the inherited clone's return type so callers need no cast; the copying itself is
	 * left to super.clone.
	 */
	@Override
	public SerialNumberResultSDO clone() throws CloneNotSupportedException {
		return (SerialNumberResultSDO) super.clone();
	}

	
}
