/*
 * Search filter that matches by one card instance, taken from a CardResultSDO that it holds whole.
 * Its JSON holds filterId "CardInstance" and the card's id under "cardInstanceId". Equality and
 * hash delegate to the held CardResultSDO's own equals and hashCode.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.card.domain.CardResultSDO;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterCardInstance extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final CardResultSDO cardInstance;

	public AdvancedSearchFilterCardInstance(final CardResultSDO cardInstance)
	{
		this.cardInstance = cardInstance;
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			// The id is read each time this runs, not at construction, so a null card fails here
			// with NullPointerException, which the JSONException catch does not handle, rather
			// than in the constructor.
			data.put(getCardInstanceIdJSONKey(), cardInstance.getCardInstanceId());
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
		final AdvancedSearchFilterCardInstance that = (AdvancedSearchFilterCardInstance) o;
		return Objects.equals(cardInstance, that.cardInstance);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(cardInstance);
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterCardInstance{");
		sb.append("cardInstance=").append(cardInstance);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getCardInstanceIdJSONKey()
	{
		return "cardInstanceId";
	}

	@Override
	public String getFilterId()
	{
		return "CardInstance";
	}
}
