/*
 * Holds an alias type's id, code and description and converts them to and from a JSONObject for
 * the cache. getJSON writes all three keys, and load sets only the ones it finds, leaving the rest
 * unchanged.
 */
package com.dranolix.remote.search.sn.domain;

import com.dranolix.remote.search.commons.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Alias type of the serial numbers (which numbering a series is known by): id, code and
 * description, with JSON support for the cache.
 */
public class AliasTypeSDO implements JSONSerializable, Serializable {

	private int id;
	private String code;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("id", id);
		// In org.json, putting a null value removes the key, so a null code or description is
		// simply absent from the result.
		ret.put("code", code);
		ret.put("description", description);
		return ret;
	}

	@Override
	public void load(JSONObject obj) throws JSONException {
		// Each key is checked before it is read, so a missing id keeps its current value, 0 on a
		// new object.
		if (obj.has("id"))
			setId(obj.getInt("id"));
		if (obj.has("code"))
			setCode(obj.getString("code"));
		if (obj.has("description"))
			setDescription(obj.getString("description"));
	}

	@Override
	public String toString() {
		return "AliasTypeSDO [id=" + id + ", code=" + code + ", description=" + description + "]";
	}
}
