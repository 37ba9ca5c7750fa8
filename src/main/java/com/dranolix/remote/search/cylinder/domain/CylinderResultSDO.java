package com.dranolix.remote.search.cylinder.domain;

import com.dranolix.remote.search.commons.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Cylinder manufacturer row with JSON support for the cache.
 */
public class CylinderResultSDO implements JSONSerializable, Serializable {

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

	@Override
	public String toString() {
		return description;
	}

	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("id", id);
		ret.put("description", description);
		return ret;
	}

	/**
	 * Only keys present in obj are applied; other fields keep their values.
	 */
	@Override
	public void load(JSONObject obj) throws JSONException {
		if (obj.has("id"))
			setId(obj.getInt("id"));
		if (obj.has("description"))
			setDescription(obj.getString("description"));
	}
}
