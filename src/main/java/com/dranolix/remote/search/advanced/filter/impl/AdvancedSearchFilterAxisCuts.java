/*
 * Search filter that matches by an axis cuts string, sent under the key "axisCuts" next to
 * filterId "AxisCuts". The JSON object starts from the base's common object, and null is returned
 * if a put fails. equals and hashCode use the Objects helpers, so a null string compares and
 * hashes without error.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Axis cuts filter for advanced search
 *
 */
public class AdvancedSearchFilterAxisCuts extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final String axisCuts;

	public String getAxisCuts()
	{
		return axisCuts;
	}

	public AdvancedSearchFilterAxisCuts(final String axisCuts)
	{
		this.axisCuts = axisCuts;
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			// org.json removes a key that is put with a null value, so a null axisCuts leaves only
			// filterId in the object.
			data.put(getAxisCutsJSONKey(), axisCuts);
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
			return null;
		}
		return data;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) { return true; }
		if (o == null || getClass() != o.getClass()) { return false; }
		final AdvancedSearchFilterAxisCuts that = (AdvancedSearchFilterAxisCuts) o;
		return Objects.equals(axisCuts, that.axisCuts);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(axisCuts);
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterAxisCuts{");
		sb.append("axisCuts='").append(axisCuts).append('\'');
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getAxisCutsJSONKey()
	{
		return "axisCuts";
	}

	@Override
	public String getFilterId()
	{
		return "AxisCuts";
	}
}
