/*
 * Contract for a search filter: an id and its JSON condition.
 */
package com.dranolix.remote.search.advanced.filter;

import org.json.JSONObject;

public interface AdvancedSearchFilter
{
	String getFilterId();

	JSONObject getFilterConditionJson();
}
