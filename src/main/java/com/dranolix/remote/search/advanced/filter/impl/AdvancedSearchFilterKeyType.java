/*
 * Search filter that matches by an int key type id, sent under "keyTypeId" beside filterId
 * "KeyType". It can be built from the id or from a KeyTypeResultSDO through getKeyType(). The JSON
 * starts from the base's common object, and equality and hash use the id alone.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterKeyType extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final int keyTypeId;

	public int getKeyTypeId()
	{
		return keyTypeId;
	}

	public AdvancedSearchFilterKeyType(final int keyTypeId)
	{
		this.keyTypeId = keyTypeId;
	}

	public AdvancedSearchFilterKeyType(final KeyTypeResultSDO data)
	{
		// Assigns the field directly instead of delegating to the int constructor; the value is
		// read once, so the filter keeps it even if data changes later.
		this.keyTypeId = data.getKeyType();
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			data.put(getKeyTypeIdJSONKey(), keyTypeId);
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
		final AdvancedSearchFilterKeyType that = (AdvancedSearchFilterKeyType) o;
		return keyTypeId == that.keyTypeId;
	}

	@Override
	public int hashCode()
	{
		return keyTypeId;
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterKeyType{");
		sb.append("keyTypeId=").append(keyTypeId);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private String getKeyTypeIdJSONKey()
	{
		return "keyTypeId";
	}

	@Override
	public String getFilterId()
	{
		return "KeyType";
	}
}
