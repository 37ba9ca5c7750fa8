/*
 * Holds the aliases and notes recorded for one alias type, the element type of
 * SerialNumberResultSDO's alias list and map. It has no equals or hashCode, so two instances are
 * equal only when they are the same object.
 */
package com.dranolix.remote.search.sn.domain;

import java.io.Serializable;

public class TypeAliasInfoSDO implements Serializable {
	
	/**
	 * These are plain int fields, so each reads 0 until set; unlike in SerialNumberResultSDO, no
	 * alias here can be null.
	 */
	private int serialNumberAlias;
	private int cardInstanceAlias;
	private String notes;
	private int aliasTypeId;
	
	public int getSerialNumberAlias() {
		return serialNumberAlias;
	}
	public void setSerialNumberAlias(int serialNumberAlias) {
		this.serialNumberAlias = serialNumberAlias;
	}
	public int getCardInstanceAlias() {
		return cardInstanceAlias;
	}
	public void setCardInstanceAlias(int cardInstanceAlias) {
		this.cardInstanceAlias = cardInstanceAlias;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public int getAliasTypeId() {
		return aliasTypeId;
	}
	public void setAliasTypeId(int aliasTypeId) {
		this.aliasTypeId = aliasTypeId;
	}
	@Override
	public String toString() {
		return "TypeAliasInfoSDO [aliasTypeId=" + aliasTypeId + ", cardInstanceAlias=" + cardInstanceAlias + ", notes="
				+ notes + ", serialNumberAlias=" + serialNumberAlias + "]";
	}
	
	
}
