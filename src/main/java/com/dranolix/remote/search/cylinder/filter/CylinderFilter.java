/*
 * Adds an optional description text criterion to the base filter, where null means unset. getJSON
 * and load extend the base versions with the description key. clone returns a CylinderFilter, so
 * callers need no cast.
 */
package com.dranolix.remote.search.cylinder.filter;

import com.dranolix.remote.search.commons.DefaultDataFilter;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CylinderFilter extends DefaultDataFilter implements Serializable {

	private static final long serialVersionUID = 1L;
	private String description;
	
	public CylinderFilter() {
		
	}
	public CylinderFilter(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public CylinderFilter clone() throws CloneNotSupportedException {
		return (CylinderFilter) super.clone();
	}
	
	/**
	 * Compares only the description and ignores the base region and sets, matching hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CylinderFilter other = (CylinderFilter) obj;
		return Objects.equals(description, other.description);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(description);
	}
	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject result = super.getJSON();
		if (this.description != null)
			result.put("description", description);
		return result;
	}
	@Override
	public void load(JSONObject obj) throws JSONException {
		super.load(obj);
		if (obj.has("description"))
			this.setDescription(obj.getString("description"));
	}
}
