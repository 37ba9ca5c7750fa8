/*
 * Serializes search filters and loose search arguments into JSON text. Each static method builds a
 * new org.json JSONObject, copies chosen getters or arguments under fixed key names and returns
 * toString(). The methods share no state, so they can be called in any order. A JSONException from
 * any put is only printed, and the object built up to that point is still serialized, so a caller
 * can get partial JSON rather than an error.
 */
package com.dranolix.remote.service.data.impl.adapter;

import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSdkwFilterAdapter {
	
	/**
	 * A null filter returns "{}", because the empty JSONObject is serialized unchanged. In
	 * org.json, putting a null value removes the key rather than storing JSON null, so a getter
	 * that returns null leaves its key out. For example, if every getter returns null except
	 * regionId with 3, the result is {"regionId":3}.
	 */
	public static String adaptVehicleFilter(VehicleFilter vFilter) {
		JSONObject result = new JSONObject();

		if (vFilter != null) {
			try {
				result.put("machineSet", vFilter.getMachineSet());
				result.put("keyFamilySet", vFilter.getKeyFamilySet());
				result.put("regionId", vFilter.getRegionId());
				result.put("vehicleTypeId", vFilter.getVehicleTypeId());
				result.put("brandId", vFilter.getBrandId());
				result.put("modelId", vFilter.getModelId());
				result.put("brandDescription", vFilter.getBrandDescription());
				result.put("modelDescription", vFilter.getModelDescription());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result.toString();
	}
	
	/**
	 * Handles a null filter the same way as the vehicle variant and writes only the four cylinder
	 * keys.
	 */
	public static String adaptCylinderFilter(CylinderFilter cFilter) {
		JSONObject result = new JSONObject();

		if (cFilter != null) {
			try {
				result.put("machineSet", cFilter.getMachineSet());
				result.put("keyFamilySet", cFilter.getKeyFamilySet());
				result.put("regionId", cFilter.getRegionId());
				result.put("description", cFilter.getDescription());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result.toString();
	}
	
	/**
	 * There is no null guard, so snf must be non-null or the first getter throws
	 * NullPointerException. The nested cylinder and key blank objects are reduced to their ids
	 * under "cylinderId" and "keyBlankId". Each id key is left out when its object is null.
	 */
	public static String adaptSerialNumberFilter(SerialNumberFilter snf) {
		JSONObject result = new JSONObject();

		try {
			result.put("machineSet", snf.getMachineSet());
			result.put("keyFamilySet", snf.getKeyFamilySet());
			result.put("regionId", snf.getRegionId());
			result.put("aliasTypeId", snf.getAliasTypeId());
			result.put("seriesId", snf.getSeriesId());
			result.put("serialNumberAlias", snf.getSerialNumberAlias());
			
			CylinderResultSDO cSdo = snf.getCylinderManufacturer();
			if (cSdo != null) {
				result.put("cylinderId", cSdo.getId());
			}
			
			KeyBlankSDO kbSdo = snf.getKeyBlankName();
			if (kbSdo != null) {
				result.put("keyBlankId", kbSdo.getId());
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
	/**
	 * kbFilter must be non-null. keyBlankManufacturerId is passed through as given.
	 */
	public static String adaptKeyBlankFilter(KeyBlankFilter kbFilter) {
		JSONObject result = new JSONObject();

		try {
			result.put("machineSet", kbFilter.getMachineSet());
			result.put("keyFamilySet", kbFilter.getKeyFamilySet());
			result.put("regionId", kbFilter.getRegionId());
			result.put("keyBlankName", kbFilter.getKeyBlankName());
			result.put("keyBlankManufacturerId", kbFilter.getKeyBlankManufacturerId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
	/**
	 * Writes no machineSet, keyFamilySet or regionId keys, unlike most filters here. mFilter must
	 * be non-null.
	 */
	public static String adaptManufacturerFilter(ManufacturerFilter mFilter) {
		JSONObject result = new JSONObject();

		try {
			result.put("serialNumberAlias", mFilter.getSerialNumberAlias());
			result.put("aliasTypeId", mFilter.getAliasTypeId());
			result.put("referenceKeyBlankId", mFilter.getReferenceKeyBlankId());
			result.put("keyApplicationId", mFilter.getKeyApplicationId());
			result.put("vehicleId", mFilter.getVehicleId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
	/**
	 * Builds a two-key object from the raw arguments, and a null argument drops its key. For
	 * example, ("A12", null) gives {"code":"A12"}.
	 */
	public static String adaptBittingsFromCodeFilter(String code, Integer seriesId) {
		JSONObject result = new JSONObject();

		try {
			result.put("code", code);
			result.put("seriesId", seriesId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
	/**
	 * Same as the previous method, with "bittings" in place of "code".
	 */
	public static String adaptCodeFromBittingsFilter(String bittings, Integer seriesId) {
		JSONObject result = new JSONObject();

		try {
			result.put("bittings", bittings);
			result.put("seriesId", seriesId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
	/**
	 * Keys are matched by name, not by argument position. Swapping two of the Integer arguments
	 * (regionId, aliasTypeId, seriesId) at a call site still compiles but sends the values under
	 * the wrong keys.
	 */
	public static String adaptCodeSearchFilter(String code, String machineSet, String keyFamilySet, Integer regionId, Integer aliasTypeId, Integer seriesId) {
		JSONObject result = new JSONObject();

		try {
			result.put("machineSet", machineSet);
			result.put("keyFamilySet", keyFamilySet);
			result.put("regionId", regionId);
			result.put("code", code);
			result.put("aliasTypeId", aliasTypeId);
			result.put("seriesId", seriesId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
	/**
	 * cardFilter must be non-null. Keys are written exactly as spelled here, including
	 * "cardInstaceId", so any reader of this JSON has to use the same names.
	 */
	public static String adaptCardFilter(CardFilter cardFilter) {
		JSONObject result = new JSONObject();

		try {
			result.put("machineSet", cardFilter.getMachineSet());
			result.put("keyFamilySet", cardFilter.getKeyFamilySet());
			result.put("regionId", cardFilter.getRegionId());
			result.put("aliasTypeId", cardFilter.getAliasTypeId());
			result.put("cardInstaceId", cardFilter.getCardInstaceId());
			result.put("languageId", cardFilter.getLanguageId());
			result.put("cardInstanceAlias", cardFilter.getCardInstanceAlias());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}
	
}
