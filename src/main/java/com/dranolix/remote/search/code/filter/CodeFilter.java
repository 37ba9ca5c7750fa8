/*
 * Adds alias type and series criteria to the base filter, using null to mean that a criterion is
 * unset. getJSON and load call the base class first and then handle these two keys. Equality and
 * hashCode consider only these two fields, not the base region or sets.
 */
package com.dranolix.remote.search.code.filter;

import com.dranolix.remote.search.commons.DefaultDataFilter;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeFilter extends DefaultDataFilter implements Serializable{
	
	public Integer getSeriesId() {
		return seriesId;
	}

	public Integer getAliasTypeId() {
		return aliasTypeId;
	}
	
	@Override
	public String toString() {
		return "CodeFilter [aliasTypeId="+ aliasTypeId + ", seriesId=" + seriesId + "]";
	}

	/**
	 * The setters take an int, so once a criterion is set it cannot be cleared back to null.
	 */
	private Integer aliasTypeId = null;
	private Integer seriesId = null;

	public void setAliasTypeId(int aliasTypeId) {
		this.aliasTypeId = aliasTypeId;
	}
	
	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CodeFilter other = (CodeFilter) obj;
		return (Objects.equals(aliasTypeId, other.aliasTypeId) 
				&& Objects.equals(seriesId, other.seriesId));
	}
	@Override
	public int hashCode() {
		return Objects.hash(aliasTypeId,
				seriesId);
	}
	/**
	 * The null test must come before the -1 comparison, because that comparison unboxes the
	 * Integer and would throw NullPointerException on null. A value of -1 is also left out of the
	 * JSON.
	 */
	@Override
	public JSONObject getJSON() throws JSONException {
		JSONObject result = super.getJSON();
		if (this.aliasTypeId != null && this.aliasTypeId != -1)
			result.put("aliasTypeId", this.aliasTypeId);
		if (this.seriesId != null && this.seriesId != -1)
			result.put("seriesId", this.seriesId);
		return result;
	}
	@Override
	public void load(JSONObject obj) throws JSONException {
		super.load(obj);
		if (obj.has("aliasTypeId"))
			this.setAliasTypeId(obj.getInt(("aliasTypeId")));
		if (obj.has("seriesId"))
			this.setSeriesId(obj.getInt(("seriesId")));
	}

	@Override
	public CodeFilter clone() throws CloneNotSupportedException {
		return (CodeFilter) super.clone();
	}
	

}
