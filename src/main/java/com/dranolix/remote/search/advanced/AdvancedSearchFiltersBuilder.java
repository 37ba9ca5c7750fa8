/*
 * Serializes a list of search filters into a JSON array, one object per filter, with string
 * variants that append one more condition first. build skips a null list and any filter whose JSON
 * comes back null; the string forms all start from build and call toString on the result.
 */
package com.dranolix.remote.search.advanced;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFiltersBuilder
{


	public static String buildString(final List<AdvancedSearchFilter> conditions)
	{
		return build(conditions).toString();
	}

	public static JSONArray build(final List<AdvancedSearchFilter> conditions)
	{
		final JSONArray jsonConditions = new JSONArray();
		if (conditions != null)
		{
			for (final AdvancedSearchFilter filterCond : conditions)
			{
				JSONObject filterJson = filterCond.getFilterConditionJson();
				if (filterJson != null)
				{
					jsonConditions.put(filterJson);
				}
			}
		}
		return jsonConditions;
	}

	public static String buildString(final List<AdvancedSearchFilter> conditions, final AdvancedSearchFilter newCondition)
	{
		final JSONArray jsonConditions = AdvancedSearchFiltersBuilder.build(conditions);
		if (newCondition != null)
		{
			jsonConditions.put(newCondition.getFilterConditionJson());
		}
		return jsonConditions.toString();
	}

	/**
	 * Appends an object whose single key is au_attribute_searchid with searchid's int value, e.g.
	 * {"sid":7}; a null searchid leaves the array as build made it, and on JSONException the trace
	 * is printed and the id dropped.
	 */
	public static String buildString(final List<AdvancedSearchFilter> conditions, final String au_attribute_searchid, final Integer searchid)
	{
		final JSONArray jsonConditions = AdvancedSearchFiltersBuilder.build(conditions);
		if (searchid != null)
		{
			JSONObject searchIdJSON = new JSONObject();
			try
			{
				searchIdJSON.put(au_attribute_searchid, searchid.intValue());
				jsonConditions.put(searchIdJSON);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return jsonConditions.toString();
	}
}
