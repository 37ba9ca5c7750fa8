/*
 * Turns JSON text from remote services into search domain objects and version-check results, using
 * org.json. Each public list method parses a JSON array string and passes each element to a
 * private per-element adapter. Most element adapters build an object only when a required key is
 * present, and copy each optional key only if it exists. Some list methods also drop elements
 * whose isUsable() returns false. Every JSONException is printed and swallowed, so callers get an
 * empty or partial list, null, or a partly filled object instead of an exception; all methods are
 * static and share no state.
 */
package com.dranolix.remote.service.data.impl.adapter;

import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.code.domain.CodeMatchSDO;
import com.dranolix.remote.search.code.engine.MatchTypeSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSdkwObjectAdapter {

	/**
	 * Like the other list adapters, a null input string gives an empty list rather than an
	 * exception.
	 */
	public static List<AliasTypeSDO> adaptAliasTypes(String jsonString)
	{
		// The list is created before the null check so every exit path, including a parse failure,
		// returns a list and never null.
		List<AliasTypeSDO> result = new ArrayList<AliasTypeSDO>();
		
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			// Text that is not a JSON array throws here, and the method returns the still-empty
			// list.
			jsonArray = new JSONArray(jsonString);
			// If an element is not a JSON object, getJSONObject throws part-way through the loop;
			// elements already added stay in the list and the rest are skipped.
			for(int i = 0; i< jsonArray.length();i++)
			{
				AliasTypeSDO item = adaptAliasType(jsonArray.getJSONObject(i));
		        // Elements without "id" come back as null from adaptAliasType and are left out.
		        if(item!=null)
		        	result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null when "id" is absent. Because item is assigned before the getters run, a
	 * JSONException from a later field still returns the partly filled object rather than null.
	 */
	private static AliasTypeSDO adaptAliasType(JSONObject jsonObject) {
		 AliasTypeSDO item = null;
		 try {
			 if(jsonObject.has("id"))
			 {
				 item = new AliasTypeSDO();
				 item.setId(jsonObject.getInt("id"));
				 if (jsonObject.has("code"))
					 item.setCode(jsonObject.getString("code"));		       
				 if (jsonObject.has("description"))
					 item.setDescription(jsonObject.getString("description"));
			 }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

	
	public static List<RegionSDO> adaptRegions(String jsonString)
	{
		List<RegionSDO> result = new ArrayList<RegionSDO>();
		
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				// Same array walk as adaptAliasTypes; only non-null regions are kept.
				RegionSDO item = adaptRegion(jsonArray.getJSONObject(i));
		        if(item!=null)
		        	result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;	
	}

	private static RegionSDO adaptRegion(JSONObject jsonObject) {
		RegionSDO item = null;
		 try {
		     // The required key is spelled "regiodId" in both the check and the read, so an
		     // element that only carries "regionId" gives null and is dropped by adaptRegions.
		     if(jsonObject.has("regiodId"))
		     {
		       item = new RegionSDO();
		       item.setRegionId(jsonObject.getInt("regiodId"));
		       if (jsonObject.has("description"))
		         item.setDescription(jsonObject.getString("description"));
		     }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
	
	public static List<BrandSDO> adaptBrands(String jsonString)
	{
		List<BrandSDO> result = new ArrayList<BrandSDO>();
		
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				// Elements without "brandId" return null and are skipped.
				BrandSDO item = adaptBrand(jsonArray.getJSONObject(i));
		        if(item!=null)
		        	result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private static BrandSDO adaptBrand(JSONObject jsonObject) {
		BrandSDO item = null;
		 try {
		     // As in adaptAliasType, an error after construction returns a partly filled brand
		     // rather than null.
		     if(jsonObject.has("brandId"))
		     {
		       item = new BrandSDO();
		       item.setBrandId(jsonObject.getInt("brandId"));
		       if (jsonObject.has("description"))
		         item.setDescription(jsonObject.getString("description"));
		     }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
	
	public static List<ModelSDO> adaptModels(String jsonString)
	{
		List<ModelSDO> result = new ArrayList<ModelSDO>();
		
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				// Elements without "modelId" return null and are skipped.
				ModelSDO item = adaptModel(jsonArray.getJSONObject(i));
		        if(item!=null)
		        	result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private static ModelSDO adaptModel(JSONObject jsonObject) {
		ModelSDO item = null;
		 try {
		     if(jsonObject.has("modelId"))
		     {
		       item = new ModelSDO();
		       item.setModelId(jsonObject.getInt("modelId"));
		       if (jsonObject.has("description"))
		         item.setDescription(jsonObject.getString("description"));
		       // When both keys are present, "localDescription" is read second and overwrites the
		       // value just set from "description", because both go into the same setter.
		       if (jsonObject.has("localDescription"))
			         item.setDescription(jsonObject.getString("localDescription"));
		     }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
	
	public static List<SeriesYearSDO> adaptSeriesYears(String jsonString)
	{
		List<SeriesYearSDO> result = new ArrayList<SeriesYearSDO>();
		
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				SeriesYearSDO item = adaptSeriesYear(jsonArray.getJSONObject(i));
		        
				// Besides null results (no "vehicleId"), this adapter also drops series years
				// whose isUsable() returns false, after all fields have been copied.
				if(item!=null && item.isUsable())
		        	result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;

	}
	
	private static SeriesYearSDO adaptSeriesYear(JSONObject jsonObject) {
		SeriesYearSDO item = null;
		 try {
		     // "vehicleId" is the only required key. The years and the series and manufacturer ids
		     // are read as ints, while keyApplicationId, cuts, lockSystem and keyTypeCode are read
		     // as strings.
		     if(jsonObject.has("vehicleId"))
		     {
		       item = new SeriesYearSDO();
		       item.setVehicleId(jsonObject.getInt("vehicleId"));
		       if (jsonObject.has("seriesDescription"))
		         item.setSeriesDescription(jsonObject.getString("seriesDescription"));
		       if (jsonObject.has("yearFrom"))
		         item.setYearFrom(jsonObject.getInt("yearFrom"));
		       if (jsonObject.has("yearTo"))
		         item.setYearTo(jsonObject.getInt("yearTo"));
		       if (jsonObject.has("seriesId"))
		         item.setSeriesId(jsonObject.getInt("seriesId"));
		       if (jsonObject.has("manufacturerId"))
		         item.setManufacturerId(jsonObject.getInt("manufacturerId"));
		       if (jsonObject.has("keyApplicationId"))
		         item.setKeyApplicationId(jsonObject.getString("keyApplicationId"));  
		       if (jsonObject.has("keyApplicationDescription"))
		         item.setKeyApplicationDescription(jsonObject.getString("keyApplicationDescription"));
		       if (jsonObject.has("cuts"))
		         item.setCuts(jsonObject.getString("cuts"));
		       if (jsonObject.has("lockSystem"))
		         item.setLockSystem(jsonObject.getString("lockSystem"));
		       if (jsonObject.has("keyTypeCode"))
		         item.setKeyTypeCode(jsonObject.getString("keyTypeCode"));
		     }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 
		return item;
	}
	
	public static List<CylinderResultSDO> adaptCylinders(String jsonString)
	{
		List<CylinderResultSDO> result = new ArrayList<CylinderResultSDO>();
		
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				// Elements without "id" return null and are skipped.
				CylinderResultSDO item = adaptCylinderResult(jsonArray.getJSONObject(i));
		        if(item!=null)
		        	result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	private static CylinderResultSDO adaptCylinderResult(JSONObject jsonObject) {
		CylinderResultSDO item = null;
		 try {
		    // Same shape as adaptAliasType: "id" is required and "description" is optional.
		    if(jsonObject.has("id"))
		    {
		      item = new CylinderResultSDO();
		      item.setId(jsonObject.getInt("id"));
		      if (jsonObject.has("description"))
		    	  item.setDescription(jsonObject.getString("description"));
		    }
		 } catch (JSONException e) {
				e.printStackTrace();
		 }
		return item;
	}
	
	public static List<SerialNumberResultSDO> adaptSerialNumberResults(String jsonString)
	{
		List<SerialNumberResultSDO> result = new ArrayList<SerialNumberResultSDO>();
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				SerialNumberResultSDO item = adaptSerialNumberResult(jsonArray.getJSONObject(i));
				// Both null results (no "seriesId" or a field error) and items failing isUsable()
				// are left out of the list.
				if(item!=null && item.isUsable())
					result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Single-object entry point sharing the element adapter below. Text that is not a JSON object
	 * is caught here and gives null.
	 */
	public static SerialNumberResultSDO adaptSerialNumberResult(String jsonString)
	{
		try {
			return adaptSerialNumberResult(new JSONObject(jsonString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Requires "seriesId". Because item is returned from inside the try, a JSONException on any
	 * field gives null instead of a partial object, unlike adaptAliasType. The "usable" value is
	 * set here before adaptSerialNumberResults calls isUsable().
	 */
	private static SerialNumberResultSDO adaptSerialNumberResult(JSONObject jsonObject) {
		if (jsonObject!=null)
		{
			SerialNumberResultSDO item = new SerialNumberResultSDO();
			try
			{
			    if(jsonObject.has("seriesId"))
			    {
			      item.setSeriesId(jsonObject.getInt("seriesId"));
			      if(jsonObject.has("cardInstanceId"))
			    	  item.setCardInstanceId(jsonObject.getInt("cardInstanceId"));
			      if(jsonObject.has("aliasTypeId"))
			      	item.setAliasTypeId(jsonObject.getInt("aliasTypeId"));
			      if(jsonObject.has("serialNumberAlias"))
			        item.setSerialNumberAlias(jsonObject.getInt("serialNumberAlias"));
			      if(jsonObject.has("seriesDescription"))
			    	  item.setSeriesDescription(jsonObject.getString("seriesDescription"));
			      if(jsonObject.has("axisCuts"))
			    	  item.setAxisCuts(jsonObject.getString("axisCuts"));
			      if(jsonObject.has("cardInstanceAlias"))
			    	  item.setCardInstanceAlias(jsonObject.getInt("cardInstanceAlias"));
			      if(jsonObject.has("notes"))
			    	  item.setNotes(jsonObject.getString("notes"));
			      if(jsonObject.has("lockSystem"))
			    	  item.setLockSystem(jsonObject.getString("lockSystem"));
			      if(jsonObject.has("keyTypeCode"))
			    	  item.setKeyTypeCode(jsonObject.getString("keyTypeCode"));
			      if(jsonObject.has("profileId"))
			    	  item.setProfileId(jsonObject.getInt("profileId"));
			      if(jsonObject.has("usable"))
			    	  item.setUsable(jsonObject.getBoolean("usable"));
			      if(jsonObject.has("publishStateId"))
			    	  item.setPublishStateId(jsonObject.getInt("publishStateId"));
			      return item;
			    }
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}	
		return null;
	}

	public static List<KeyBlankSDO> adaptKeyBlanks(String jsonString) {
		List<KeyBlankSDO> result = new ArrayList<KeyBlankSDO>();
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				// No usability filter here: every non-null key blank is kept.
				KeyBlankSDO item = adaptKeyBlank(jsonArray.getJSONObject(i));
				if(item!=null)
					result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static KeyBlankSDO adaptKeyBlank(JSONObject jsonObject) {
		
		if (jsonObject!=null)
		{
			// The object is created before the key check but is discarded when "id" is missing,
			// and null is returned.
			KeyBlankSDO item = new KeyBlankSDO();
			try {
				
				if(jsonObject.has("id"))
				{
				item.setId(jsonObject.getInt("id"));
					 if(jsonObject.has("keyBlankName"))
						 item.setKeyBlankName(jsonObject.getString("keyBlankName"));
					 if(jsonObject.has("keyBlankManufacturer"))
						 item.setKeyBlankManufacturer(jsonObject.getString("keyBlankManufacturer"));
					 if(jsonObject.has("keyBlankImageFile"))
						 item.setKeyBlankImageFile(jsonObject.getString("keyBlankImageFile"));
					 if(jsonObject.has("blankImageFile"))
						 item.setBlankImageFile(jsonObject.getString("blankImageFile"));
					 if(jsonObject.has("profileImageFile"))
						 item.setProfileImageFile(jsonObject.getString("profileImageFile"));
					 if(jsonObject.has("keyApplicationId"))
						 item.setKeyApplicationId(jsonObject.getString("keyApplicationId"));
					 if(jsonObject.has("coinArea"))
						 item.setCoinArea(jsonObject.getString("coinArea"));
				    // Returning from inside the try means an error on any optional field makes the
				    // whole key blank null.
				    return item;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	public static List<KeyBlankManufacturerSDO> adaptKeyBlankManufacturers(String jsonString) {
		
		List<KeyBlankManufacturerSDO> result = new ArrayList<KeyBlankManufacturerSDO>();
				
				JSONArray jsonArray;
				try {
					if(jsonString==null) return result;
					
					jsonArray = new JSONArray(jsonString);
					for(int i = 0; i< jsonArray.length();i++)
					{
						// Non-null manufacturers are kept; there is no isUsable() check on this
						// list.
						KeyBlankManufacturerSDO item = adaptKeyBlankManufacturer(jsonArray.getJSONObject(i));
				        if(item!=null)
				        	result.add(item);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return result;
	}
	
	private static KeyBlankManufacturerSDO adaptKeyBlankManufacturer(JSONObject jsonObject) {
		
		if (jsonObject!=null)
		{
			KeyBlankManufacturerSDO item = new KeyBlankManufacturerSDO();
			try {
				
				if(jsonObject.has("id"))
				{
					// "id" is required. aliasType and serialNumberAlias are read as ints, and
					// keyApplicationId as a string.
					item.setId(jsonObject.getInt("id"));
					if(jsonObject.has("name"))
						item.setName(jsonObject.getString("name"));
					if(jsonObject.has("keyBlankName"))
						item.setKeyBlankName(jsonObject.getString("keyBlankName"));
					if(jsonObject.has("aliasType"))
						item.setAliasType(jsonObject.getInt("aliasType"));
					if(jsonObject.has("serialNumberAlias"))
						item.setSerialNumberAlias(jsonObject.getInt("serialNumberAlias"));
					if(jsonObject.has("keyApplicationId"))
						item.setKeyApplicationId(jsonObject.getString("keyApplicationId"));
				    // As with adaptKeyBlank, an error on any optional field yields null rather
				    // than a partly filled manufacturer.
				    return item;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	public static List<SerialNumberPreviewResultSDO> adaptSerialNumberPreviewResults(String jsonString) {
		
		List<SerialNumberPreviewResultSDO> result = new ArrayList<SerialNumberPreviewResultSDO>();
		JSONArray jsonArray;
		try {
			if(jsonString==null) return result;
			
			jsonArray = new JSONArray(jsonString);
			for(int i = 0; i< jsonArray.length();i++)
			{
				SerialNumberPreviewResultSDO item = adaptSerialNumberPreviewResult(jsonArray.getJSONObject(i));
				// Same filtering as adaptSerialNumberResults: items that are null or fail
				// isUsable() are dropped.
				if(item!=null && item.isUsable())
					result.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Copies the same keys as the serial-number adapter, under the same rules: "seriesId" is
	 * required, and any JSONException gives null.
	 */
	private static SerialNumberPreviewResultSDO adaptSerialNumberPreviewResult(JSONObject jsonObject) {
		if (jsonObject!=null)
		{
			SerialNumberPreviewResultSDO item = new SerialNumberPreviewResultSDO();
			try
			{
			    if(jsonObject.has("seriesId"))
			    {
			      item.setSeriesId(jsonObject.getInt("seriesId"));
			      if(jsonObject.has("cardInstanceId"))
			    	  item.setCardInstanceId(jsonObject.getInt("cardInstanceId"));
			      if(jsonObject.has("aliasTypeId"))
			      	item.setAliasTypeId(jsonObject.getInt("aliasTypeId"));
			      if(jsonObject.has("serialNumberAlias"))
			        item.setSerialNumberAlias(jsonObject.getInt("serialNumberAlias"));
			      if(jsonObject.has("seriesDescription"))
			    	  item.setSeriesDescription(jsonObject.getString("seriesDescription"));
			      if(jsonObject.has("axisCuts"))
			    	  item.setAxisCuts(jsonObject.getString("axisCuts"));
			      if(jsonObject.has("cardInstanceAlias"))
			    	  item.setCardInstanceAlias(jsonObject.getInt("cardInstanceAlias"));
			      if(jsonObject.has("notes"))
			    	  item.setNotes(jsonObject.getString("notes"));
			      if(jsonObject.has("lockSystem"))
			    	  item.setLockSystem(jsonObject.getString("lockSystem"));
			      if(jsonObject.has("keyTypeCode"))
			    	  item.setKeyTypeCode(jsonObject.getString("keyTypeCode"));
			      if(jsonObject.has("profileId"))
			    	  item.setProfileId(jsonObject.getInt("profileId"));
			      if(jsonObject.has("usable"))
			    	  item.setUsable(jsonObject.getBoolean("usable"));
			      if(jsonObject.has("publishStateId"))
			    	  item.setPublishStateId(jsonObject.getInt("publishStateId"));
			      if(jsonObject.has("previewFileName"))
			    	  item.setPublishStateId(jsonObject.getInt("previewFileName"));
			      return item;
			    }
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}	
		return null;
	}

	/**
	 * Always returns a non-null DTO, and its isValid flag is always set explicitly. The flag is
	 * false unless an "isValid" key is present and parses as a boolean.
	 */
	public static CheckVersionResultDTO adaptCheckVersionResult(String jsonString) {
		
		CheckVersionResultDTO result = new CheckVersionResultDTO();
		JSONObject jsonObject;
		boolean isValid = false;
		try {
			// If parsing fails, the catch leaves isValid false and updateType and description at
			// the DTO's defaults.
			jsonObject = new JSONObject(jsonString);
			if(jsonObject.has("isValid"))
			{
				isValid = jsonObject.getBoolean("isValid");			
				// updateType and description are read only when "isValid" exists; a response
				// without that key ignores them even if they are present.
				if(jsonObject.has("updateType"))
					result.setUpdateType(jsonObject.getString("updateType"));
				if(jsonObject.has("description"))
					result.setDescription(jsonObject.getString("description"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The flag is set after the try/catch so it is written even when parsing or a getter
		// threw.
		result.setIsValid(isValid);
		return result;
	}

	/**
	 * Unlike the list adapters, null input returns null rather than an empty object.
	 */
	public static CodeMatchAndBittingsSDO adaptCodeMatchAndBittings(String jsonString) {
		CodeMatchAndBittingsSDO result = null;
		if (jsonString == null) return result;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// The result is created only after parsing succeeds, so malformed JSON returns null. A
			// failure on a later key returns a partly filled result.
			result = new CodeMatchAndBittingsSDO();
			if (jsonObject.has("bittings")) {
				String bittings = jsonObject.getString("bittings");
				// The bitting string is split on semicolons: "1234;5678" becomes ["1234", "5678"],
				// and with "12;34;" the trailing empty piece is dropped by String.split.
				// Arrays.asList returns a fixed-size list, so callers cannot add to or remove from
				// it.
				List<String> listBittings = Arrays.asList(bittings.split(";"));
				result.setBittingsArr(listBittings);
			}
			// A match is built only when both keys exist. MatchTypeSDO.valueOf needs the exact
			// constant name; an unknown name throws IllegalArgumentException, which this
			// JSONException catch does not handle, so it reaches the caller.
			if (jsonObject.has("matchType") && jsonObject.has("serialNumber")) {
				CodeMatchSDO codeMatch = new CodeMatchSDO();
				String matchType = jsonObject.getString("matchType");
				codeMatch.setMatchType(MatchTypeSDO.valueOf(matchType));
				int serialNumber = jsonObject.getInt("serialNumber");
				codeMatch.setSerialNumber(serialNumber);
				result.setMatch(codeMatch);
			}
			if (jsonObject.has("normalizedCode")) {
				result.setNormalizedCode(jsonObject.getString("normalizedCode"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static List<BittingValidMatchSDO> adaptBittingValidMatch(String jsonString) {
		List<BittingValidMatchSDO> result = new ArrayList<BittingValidMatchSDO>();
		// Null input is checked outside the try here, with the same result as the other list
		// adapters: an empty list.
		if (jsonString != null) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(jsonString);
				for (int i = 0; i< jsonArray.length();i++) {
					BittingValidMatchSDO item = adaptBittingValidMatchSDO(jsonArray.getJSONObject(i));
					if (item != null) {
						result.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private static BittingValidMatchSDO adaptBittingValidMatchSDO(JSONObject jsonObject) {
		BittingValidMatchSDO result = null;
		if (jsonObject != null) {
			try {
				// Both keys are required; an object missing either one yields null and is skipped
				// by the caller.
				if (jsonObject.has("bittingString") && jsonObject.has("normalizedCode")) {
					result = new BittingValidMatchSDO();
					result.setBittingString(jsonObject.getString("bittingString"));
					result.setNormalizedCode(jsonObject.getString("normalizedCode"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static List<CodeMatchAndSerialNumberSDO> adaptCodeMatchAndSerialNumber(String jsonString) {
		List<CodeMatchAndSerialNumberSDO> result = new ArrayList<CodeMatchAndSerialNumberSDO>();
		if (jsonString != null) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(jsonString);
				for (int i = 0; i< jsonArray.length();i++) {
					// Non-null results are kept without a usability filter; the element adapter
					// returns non-null for every JSON object it receives.
					CodeMatchAndSerialNumberSDO item = adaptCodeMatchAndSerialNumberSDO(jsonArray.getJSONObject(i));
					if (item != null) {
						result.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * There is no required key: any non-null object yields a result holding both nested objects,
	 * so {} produces one whose fields are left at their defaults. A JSONException after
	 * construction returns this partial result.
	 */
	private static CodeMatchAndSerialNumberSDO adaptCodeMatchAndSerialNumberSDO(JSONObject jsonObject) {
		CodeMatchAndSerialNumberSDO result = null;
		if (jsonObject != null) {
			try {
				result = new CodeMatchAndSerialNumberSDO();
				// A preview-result instance is stored in the serial-number slot, and only
				// aliasTypeId and seriesId are copied into it.
				SerialNumberResultSDO serialNumber = new SerialNumberPreviewResultSDO();
				if (jsonObject.has("aliasTypeId")) {
					serialNumber.setAliasTypeId(jsonObject.getInt("aliasTypeId"));
				}
				if (jsonObject.has("seriesId")) {
					serialNumber.setSeriesId(jsonObject.getInt("seriesId"));
				}
				result.setSerialNumber(serialNumber);
				CodeMatchSDO codeMatch = new CodeMatchSDO();
				if (jsonObject.has("serialNumber")) {
					codeMatch.setSerialNumber(jsonObject.getInt("serialNumber"));
				}
				if (jsonObject.has("matchType")) {
					// As in adaptCodeMatchAndBittings, an unrecognised match type name throws
					// IllegalArgumentException out of this method instead of being caught.
					codeMatch.setMatchType(MatchTypeSDO.valueOf(jsonObject.getString("matchType")));
				}
				result.setCodeMatch(codeMatch);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static List<CardResultSDO> adaptCardResults(String jsonString) {

		List<CardResultSDO> result = new ArrayList<CardResultSDO>();

		JSONArray jsonArray;
		try {
			if (jsonString == null) {
				return result;
			}

			jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				CardResultSDO item = adaptCardResult(jsonArray.getJSONObject(i));
		        // Card results that are null or return false from isUsable() are left out; an
		        // exception stops the loop and returns the cards gathered so far.
		        if (item != null && item.isUsable()) {
		        	result.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static CardResultSDO adaptCardResult(JSONObject jsonObject) {
		CardResultSDO item = null;
		if (jsonObject != null) {
			try {
				// No key is required, so every non-null object produces a card. Filtering
				// therefore rests entirely on isUsable() in adaptCardResults, and a JSONException
				// after this line returns a partly filled card.
				item = new CardResultSDO();
				if (jsonObject.has("cardInstanceId")) {
					item.setCardInstanceId(jsonObject.getInt("cardInstanceId"));
				}
				if (jsonObject.has("cardInstanceAlias")) {
					item.setCardInstanceAlias(jsonObject.getInt("cardInstanceAlias"));
				}
				if (jsonObject.has("cardDescription")) {
					item.setCardDescription(jsonObject.getString("cardDescription"));
				}
				if (jsonObject.has("cutsTotalNumber")) {
					// cutsTotalNumber is read as a string, while aliasKeyline and aliasType are
					// read as ints.
					item.setCutsTotalNumber(jsonObject.getString("cutsTotalNumber"));
				}
				if (jsonObject.has("aliasKeyline")) {
					item.setAliasKeyline(jsonObject.getInt("aliasKeyline"));
				}
				if (jsonObject.has("notes")) {
					item.setNotes(jsonObject.getString("notes"));
				}
				if (jsonObject.has("aliasType")) {
					item.setAliasType(jsonObject.getInt("aliasType"));
				}
				if (jsonObject.has("keyTypeCode")) {
					item.setKeyTypeCode(jsonObject.getString("keyTypeCode"));
				}
				if (jsonObject.has("usable")) {
					item.setUsable(jsonObject.getBoolean("usable"));
				}
				if (jsonObject.has("publishStateId")) {
					item.setPublishStateId(jsonObject.getInt("publishStateId"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return item;
	}
}
