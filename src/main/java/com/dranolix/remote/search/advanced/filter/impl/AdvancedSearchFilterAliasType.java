/*
 * Search filter that matches by an int alias type. getFilterConditionJson takes the base's object
 * holding filterId "AliasType" and adds the aliasType key, giving e.g.
 * {"filterId":"AliasType","aliasType":3}; equality and hash rest on aliasType alone.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterAliasType extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final int aliasType;

	public int getAliasType()
	{
		return aliasType;
	}

	public AdvancedSearchFilterAliasType(final int aliasType)
	{
		this.aliasType = aliasType;
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			data.put(getAliasTypeJSONKey(), aliasType);
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
			// A failed put yields null, which AdvancedSearchFiltersBuilder.build skips rather than
			// adding.
			return null;
		}
		return data;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) { return true; }
		if (o == null || getClass() != o.getClass()) { return false; }
		final AdvancedSearchFilterAliasType that = (AdvancedSearchFilterAliasType) o;
		return aliasType == that.aliasType;
	}

	@Override
	public int hashCode()
	{
		// The value itself serves as the hash, matching equals, which compares only aliasType.
		return aliasType;
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterAliasType{");
		sb.append("aliasType=").append(aliasType);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getAliasTypeJSONKey()
	{
		return "aliasType";
	}

	@Override
	public String getFilterId()
	{
		return "AliasType";
	}
}
