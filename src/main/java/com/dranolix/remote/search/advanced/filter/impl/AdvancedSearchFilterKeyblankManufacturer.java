/*
 * Search filter that matches by an int key blank manufacturer id, sent under
 * "keyblankManufacturerId" with filterId "KeyblankManufacturerId". The constructor taking a
 * KeyBlankManufacturerDataResultSDO reads getKeyBlankManufacturerId() once and delegates to the
 * int constructor, so both paths give equal filters for the same id.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterKeyblankManufacturer extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final int keyblankManufacturerId;

	public AdvancedSearchFilterKeyblankManufacturer(final KeyBlankManufacturerDataResultSDO data)
	{
		// A null data argument throws NullPointerException before any filter exists.
		this(data.getKeyBlankManufacturerId());
	}

	public AdvancedSearchFilterKeyblankManufacturer(final int keyblankManufacturerId)
	{
		this.keyblankManufacturerId = keyblankManufacturerId;
	}

	public int getKeyblankManufacturerId()
	{
		return keyblankManufacturerId;
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		// Starts from the base's object holding filterId, then adds the id; if that put throws
		// JSONException, the trace is printed and null is returned, which the builder's build
		// method skips.
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			data.put(getKeyblankManufacturerIdJSONKey(), keyblankManufacturerId);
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
		final AdvancedSearchFilterKeyblankManufacturer that = (AdvancedSearchFilterKeyblankManufacturer) o;
		return keyblankManufacturerId == that.keyblankManufacturerId;
	}

	@Override
	public int hashCode()
	{
		// The id serves as the hash, so id 57 hashes to 57, matching the single field that equals
		// compares.
		return keyblankManufacturerId;
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterKeyblankManufacturer{");
		sb.append("keyblankManufacturerId=").append(keyblankManufacturerId);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getKeyblankManufacturerIdJSONKey()
	{
		return "keyblankManufacturerId";
	}

	@Override
	public String getFilterId()
	{
		return "KeyblankManufacturerId";
	}
}
