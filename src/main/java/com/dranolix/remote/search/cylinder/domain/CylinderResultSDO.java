/*
 * Holds a cylinder manufacturer's id and description and derives a logo key and an audit string
 * from them. getJSON writes both fields to a JSONObject for the cache, and load reads back only
 * the keys present, so a row written by getJSON and loaded into a new instance gets the same id
 * and description.
 */
package com.dranolix.remote.search.cylinder.domain;

import com.dranolix.remote.search.commons.JSONSerializable;
import com.dranolix.remote.search.commons.SearchAuditable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Cylinder manufacturer row with JSON support for the cache.
 */
public class CylinderResultSDO implements JSONSerializable, SearchAuditable, Serializable {

	private static final String LOGO_PREFIX = "cylinder_";

	private int id;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Logo key built from the id, for example id 10 gives "cylinder_10".
	 */
	public String getBrandLogo() {
		return LOGO_PREFIX + id;
	}

	/**
	 * For example id 10 and "Alpha" give "CY={10,Alpha}".
	 */
	@Override
	public String getAuditDetail() {
		// A description that was never set prints as null, e.g. id 3 gives "CY={3,null}".
		return "CY={" + id + "," + description + "}";
	}

	@Override
	public String toString() {
		// Gives only the description, which stays null until it is set or loaded.
		return description;
	}

	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("id", id);
		ret.put("description", description);
		return ret;
	}

	@Override
	public void load(JSONObject obj) throws JSONException {
		// A missing key leaves its field as it was, so a fresh object keeps id 0 and a null
		// description.
		if (obj.has("id"))
			setId(obj.getInt("id"));
		if (obj.has("description"))
			setDescription(obj.getString("description"));
	}
}
