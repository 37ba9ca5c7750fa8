/*
 * Holds card search criteria (card instance id, instance alias, alias type and language) on top of
 * the base filter's region and set settings, with -1 marking a criterion as unset. Setters return
 * the filter so calls can be chained. getJSON and load each call the base class first and then
 * handle the card keys, so JSON written by getJSON and loaded into a new filter gives back the
 * same values.
 */
package com.dranolix.remote.search.card.filter;

import com.dranolix.remote.search.commons.DefaultDataFilter;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CardFilter extends DefaultDataFilter implements Serializable {

	public CardFilter(){
		this.aliasTypeId = -1;
		this.cardInstaceId = -1;
		this.languageId = -1;
	}
	
	/**
	 * The other criteria keep their initializer value of -1, so only the alias type appears in the
	 * JSON.
	 */
	public CardFilter(int aliasTypeId){
		this.aliasTypeId = aliasTypeId;
	}
	
	public CardFilter(int aliasTypeId, int cardInstanceAlias){
		this.aliasTypeId = aliasTypeId;
		this.cardInstanceAlias = cardInstanceAlias;
	}
	public int getCardInstaceId() {
		return cardInstaceId;
	}
	public CardFilter setCardInstaceId(int cardInstaceId) {
		this.cardInstaceId = cardInstaceId;
		return this;
	}
	public int getCardInstanceAlias() {
		return cardInstanceAlias;
	}
	public CardFilter setCardInstanceAlias(int cardInstanceAlias) {
		this.cardInstanceAlias = cardInstanceAlias;
		return this;
	}
	public int getAliasTypeId() {
		return aliasTypeId;
	}
	public CardFilter setAliasTypeId(int aliasTypeId) {
		this.aliasTypeId = aliasTypeId;
		return this;
	}
	@Override
	public String toString() {
		return "CardFilter [cardInstaceId=" + cardInstaceId + ", cardInstanceAlias=" + cardInstanceAlias
				+ ", aliasTypeId=" + aliasTypeId + ", languageId=" + languageId + " " + super.toString() + "]";
	}
	/**
	 * Writes only criteria other than -1. For example, new CardFilter(5) yields the base keys plus
	 * aliasTypeId 5 and nothing for the other three criteria.
	 */
	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject obj = super.getJSON();
		if (this.cardInstaceId != -1)
			obj.put("cardInstaceId", this.cardInstaceId);
		if (this.cardInstanceAlias != -1)
			obj.put("cardInstanceAlias", this.cardInstanceAlias);
		if (this.aliasTypeId != -1)
			obj.put("aliasTypeId", this.aliasTypeId);
		if (this.languageId != -1)
			obj.put("languageId", this.languageId);
		return obj;
	}
	/**
	 * Keys missing from obj leave the current values unchanged, so loading into an existing filter
	 * merges into it. The key spellings here must match those in getJSON for a round trip to work.
	 */
	@Override
	public void load(JSONObject obj) throws JSONException {
		super.load(obj);
		if (obj.has("cardInstaceId"))
			this.setCardInstaceId(obj.getInt("cardInstaceId"));
		if (obj.has("cardInstanceAlias"))
			this.setCardInstanceAlias(obj.getInt("cardInstanceAlias"));
		if (obj.has("aliasTypeId"))
			this.setAliasTypeId(obj.getInt("aliasTypeId"));
		if (obj.has("languageId"))
			this.setLanguageId(obj.getInt("languageId"));
	}

	private static final long serialVersionUID = 1L;
	/**
	 * -1 means unset, and getJSON skips any field that holds it.
	 */
	private int cardInstaceId = -1;
	private int cardInstanceAlias = -1;
	private int aliasTypeId = -1;
	private int languageId = -1;
	
	public int getLanguageId() {
		return languageId;
	}
	public CardFilter setLanguageId(int languageId) {
		this.languageId = languageId;
		return this;
	}
	/**
	 * Only the four card criteria are compared, so filters that differ only in the base region or
	 * sets are equal. hashCode uses the same four fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CardFilter other = (CardFilter) obj;
		return cardInstaceId == other.cardInstaceId 
				&& cardInstanceAlias == other.cardInstanceAlias
				&& aliasTypeId == other.aliasTypeId 
				&& languageId == other.languageId;
	}
	@Override
	public int hashCode() {
		return Objects.hash(cardInstaceId, cardInstanceAlias, aliasTypeId, languageId);
	}
	/**
	 * Object.clone copies each field, and every field is an int or a String, so the copy can be
	 * changed without touching the original.
	 */
	@Override
	public CardFilter clone() throws CloneNotSupportedException {
		return (CardFilter) super.clone();
	}
	
	
	
	
}
