/*
 * Holds a region's id and description and converts both to and from a JSONObject for the cache.
 * Only the id reaches the audit detail.
 */
package com.dranolix.remote.search.vehicle.domain;

import com.dranolix.remote.search.commons.JSONSerializable;
import com.dranolix.remote.search.commons.SearchAuditable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Region row with JSON support for the cache.
 */
public class RegionSDO implements JSONSerializable, SearchAuditable, Serializable {

	private Integer regionId;
	private String description;

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * For example region 2 gives "RG={2}".
	 */
	@Override
	public String getAuditDetail() {
		// A null id prints as "RG={null}".
		return "RG={" + regionId + "}";
	}

	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject ret = new JSONObject();
		// In org.json, putting a null value removes the key, so a null regionId is left out and
		// load then keeps the field null.
		ret.put("regionId", regionId);
		ret.put("description", description);
		return ret;
	}

	@Override
	public void load(JSONObject obj) throws JSONException {
		// Keys are read only when present, so partial JSON keeps the current values.
		if (obj.has("regionId"))
			setRegionId(obj.getInt("regionId"));
		if (obj.has("description"))
			setDescription(obj.getString("description"));
	}
}
