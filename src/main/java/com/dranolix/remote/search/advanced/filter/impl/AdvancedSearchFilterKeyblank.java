/*
 * Search filter that matches by an int key blank id. Its JSON uses the key "keyblankId" but the
 * filterId "KeyblankId", which differ in case. It can be built from the id or from a KeyBlankSDO,
 * whose getId() is read once at construction.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterKeyblank extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final int keyblankId;

	public int getKeyblankId()
	{
		return keyblankId;
	}

	public AdvancedSearchFilterKeyblank(final int keyBlankId)
	{
		this.keyblankId = keyBlankId;
	}

	public AdvancedSearchFilterKeyblank(final KeyBlankSDO data)
	{
		this(data.getId());
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			// For id 12 the result holds filterId "KeyblankId" and keyblankId 12; if the put
			// fails, null is returned instead.
			data.put(getKeyblankIdJSONKey(), keyblankId);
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
		final AdvancedSearchFilterKeyblank that = (AdvancedSearchFilterKeyblank) o;
		return keyblankId == that.keyblankId;
	}

	@Override
	public int hashCode()
	{
		// Hash equals the id, consistent with equals comparing only keyblankId.
		return keyblankId;
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterKeyblank{");
		sb.append("keyblankId=").append(keyblankId);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getKeyblankIdJSONKey()
	{
		return "keyblankId";
	}

	@Override
	public String getFilterId()
	{
		return "KeyblankId";
	}
}
