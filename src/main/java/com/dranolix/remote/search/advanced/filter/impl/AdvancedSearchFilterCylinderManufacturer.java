/*
 * Search filter that matches by an int cylinder manufacturer id, sent under
 * "cylinder_manufacturerId" beside filterId "CylinderManufacturer". It can be built from the id or
 * from a CylinderResultSDO, whose getId() supplies it; equality and hash use the id alone.
 */
package com.dranolix.remote.search.advanced.filter.impl;

import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchFilterCylinderManufacturer extends AdvancedSearchFilterBase implements AdvancedSearchFilter
{
	final int manufacturerId;

	public AdvancedSearchFilterCylinderManufacturer(final int manufacturerId)
	{
		this.manufacturerId = manufacturerId;
	}

	public AdvancedSearchFilterCylinderManufacturer(final CylinderResultSDO data)
	{
		// The id is copied once here, so later changes to data do not reach this filter, and a
		// null data throws NullPointerException.
		this(data.getId());
	}

	@Override
	public JSONObject getFilterConditionJson()
	{
		final JSONObject data = getFilterConditionCommonJson();
		try
		{
			data.put(getCylinderManufacturerIdJSONKey(), manufacturerId);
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
		final AdvancedSearchFilterCylinderManufacturer that = (AdvancedSearchFilterCylinderManufacturer) o;
		return manufacturerId == that.manufacturerId;
	}

	@Override
	public int hashCode()
	{
		// The id is its own hash, so two filters for the same manufacturer collapse in a HashSet
		// whichever constructor built them.
		return manufacturerId;
	}

	@Override
	public String toString()
	{
		final StringBuffer sb = new StringBuffer("AdvancedSearchFilterCylinderManufacturer{");
		sb.append("manufacturerId=").append(manufacturerId);
		sb.append(", filterId='").append(this.getFilterId()).append('\'');
		sb.append('}');
		return sb.toString();
	}

	private static String getCylinderManufacturerIdJSONKey()
	{
		return "cylinder_manufacturerId";
	}

	@Override
	public String getFilterId()
	{
		return "CylinderManufacturer";
	}
}
