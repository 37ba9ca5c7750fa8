/*
 * Search filter that matches by a list of series ids, sent as a JSON array under "seriesIds"
 * beside filterId "Code". The list is stored without copying, so equals, hashCode and the
 * serialized array follow its contents at the time they run.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterCode extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final List<Integer> seriesIds;

	public AdvancedSearchFilterCode(final List<Integer> seriesIds)
	{
		this.seriesIds = seriesIds;
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();


		// The array is rebuilt on each call and null entries are dropped, so [4, null, 9]
		// serializes as [4,9] and a null list as [].
		final JSONArray codeData = new JSONArray();
		if (seriesIds != null)
		{
			for (final Integer sid : seriesIds)
			{
				if (sid != null)
				{
					codeData.put(sid);
				}
			}
		}
		try
		{
			data.put(getSeriesIdsJSONKey(), codeData);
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
		final AdvancedSearchFilterCode that = (AdvancedSearchFilterCode) o;
		// Compares the lists including their nulls, so [4, null] differs from [4] even though both
		// serialize to the same array.
		return Objects.equals(seriesIds, that.seriesIds);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(seriesIds);
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterCode{");
		sb.append("seriesIds=").append(seriesIds);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getSeriesIdsJSONKey()
	{
		return "seriesIds";
	}

	@Override
	public String getFilterId()
	{
		return "Code";
	}
}
