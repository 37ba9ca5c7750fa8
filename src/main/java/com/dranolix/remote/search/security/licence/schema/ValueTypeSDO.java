/*
 * Holds one licence entry that round-trips through getJSON and load; id has no setter, so only the
 * constructor or load sets it.
 */
package com.dranolix.remote.search.security.licence.schema;

import com.dranolix.remote.search.commons.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Licence of one series or card instance: its id and whether it is usable and visible.
 */
public class ValueTypeSDO implements JSONSerializable, Serializable {

	private int id;
	private boolean usable;
	private boolean visible;

	/**
	 * Leaves id at 0 and both flags false until load or the setters fill them.
	 */
	public ValueTypeSDO() {
	}

	public ValueTypeSDO(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public boolean isUsable() {
		return usable;
	}

	public void setUsable(boolean usable) {
		this.usable = usable;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("id", id);
		ret.put("usable", usable);
		ret.put("visible", visible);
		return ret;
	}

	/**
	 * Only keys present in obj are applied.
	 */
	@Override
	public void load(JSONObject obj) throws JSONException {
		// Writes the field directly because id has no setter; a missing key keeps the current id,
		// so load on a new instance leaves 0.
		if (obj.has("id"))
			id = obj.getInt("id");
		if (obj.has("usable"))
			setUsable(obj.getBoolean("usable"));
		if (obj.has("visible"))
			setVisible(obj.getBoolean("visible"));
	}
}
