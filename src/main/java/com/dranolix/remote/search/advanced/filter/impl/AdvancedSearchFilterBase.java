/*
 * Base for search filters that builds the JSON object the concrete filters start from, holding
 * only the filterId key taken from the subclass's getFilterId(); a failed put is printed and the
 * object is returned anyway.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdvancedSearchFilterBase implements AdvancedSearchFilter
{


	protected JSONObject getFilterConditionCommonJson()
	{
		final JSONObject data = new JSONObject();
		try
		{
			data.put("filterId", getFilterId());
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}
		return data;
	}
}
