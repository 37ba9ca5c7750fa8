/*
 * Search filter that matches by a lock system string together with a partial flag, both sent in
 * the JSON beside filterId "LockSystem". Two filters are equal only when both the string and the
 * flag match, and hashCode combines the same two fields through Objects.hash.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterLockSystem extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final String lockSystem;
	final boolean partial;

	public AdvancedSearchFilterLockSystem(final String lockSystem, final boolean partial)
	{
		this.lockSystem = lockSystem;
		this.partial = partial;
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			data.put(getLockSystemJSONKey(), lockSystem);
			// The flag is always written, so ("AB", true) gives filterId "LockSystem", lockSystem
			// "AB" and partial true; a null lockSystem drops only that key, since org.json removes
			// a key put with null.
			data.put(getPartialJSONKey(), partial);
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
		final AdvancedSearchFilterLockSystem that = (AdvancedSearchFilterLockSystem) o;
		return partial == that.partial && Objects.equals(lockSystem, that.lockSystem);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(lockSystem, partial);
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterLockSystem{");
		sb.append("lockSystem='").append(lockSystem).append('\'');
		sb.append(", partial=").append(partial);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getLockSystemJSONKey()
	{
		return "lockSystem";
	}

	private static String getPartialJSONKey()
	{
		return "partial";
	}

	@Override
	public String getFilterId()
	{
		return "LockSystem";
	}
}
