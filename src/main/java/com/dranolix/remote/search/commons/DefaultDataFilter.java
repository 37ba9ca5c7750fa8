/*
 * Serves as the base search filter, holding a region id and two comma-separated strings, the key
 * family set and the machine set, each with a built-in default. Subclasses extend getJSON and load
 * by calling these versions first and then adding their own keys. The accessors are final, and the
 * setters return DefaultDataFilter.
 */
package com.dranolix.remote.search.commons;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DefaultDataFilter implements Serializable, JSONSerializable, Cloneable {

	public final int getRegionId() {
		return regionId;
	}

	public final DefaultDataFilter setRegionId(int regionId) {
		this.regionId = regionId;
		return this;
	}

	public final String getKeyFamilySet() {
		return keyFamilySet;
	}

	public final DefaultDataFilter setKeyFamilySet(String keyFamilySet) {
		this.keyFamilySet = keyFamilySet;
		return this;
	}

	public final String getMachineSet() {
		return machineSet;
	}

	public final DefaultDataFilter setMachineSet(String machineSet) {
		this.machineSet = machineSet;
		return this;
	}

	private static final long serialVersionUID = 1L;
	/**
	 * These defaults apply until a setter or load replaces them.
	 */
	private int regionId = 1;
	private String keyFamilySet = "2,3,9,11";
	private String machineSet = "17";

	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject result = new JSONObject();
		result.put("regionId", this.regionId);
		result.put("keyFamilySet", this.keyFamilySet);
		result.put("machineSet", this.machineSet);
		return result;
	}

	@Override
	public void load(JSONObject obj) throws JSONException {
		if (obj.has("regionId"))
			this.setRegionId(obj.getInt("regionId"));
		if (obj.has("keyFamilySet"))
			this.setKeyFamilySet(obj.getString("keyFamilySet"));
		if (obj.has("machineSet"))
			this.setMachineSet(obj.getString("machineSet"));
	}

	@Override
	public String toString() {
		return "DefaultDataFilter [regionId=" + regionId + ", keyFamilySet=" + keyFamilySet + ", machineSet="
				+ machineSet + "]";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
