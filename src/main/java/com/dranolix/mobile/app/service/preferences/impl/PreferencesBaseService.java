/*
 * Keeps three preference lists (car brands, motorcycle brands and cylinder results) cached in
 * fields and fills them lazily through abstract load hooks that subclasses implement. Getters fall
 * back to subclass defaults and save them, while add and remove change the cached list and then
 * pass the whole list to a save hook. The protected helpers turn lists into JSON strings and back,
 * and store those strings under a key in one private SharedPreferences file. A field left null
 * means the list is not loaded yet, so the next call retries the loader.
 */
package com.dranolix.mobile.app.service.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.preferences.PreferencesService;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PreferencesBaseService extends ServiceBase implements PreferencesService {

	private static final String TAG = "PreferencesService";
	
	/**
	 * Name of the SharedPreferences file that both save and loadString open.
	 */
	protected static final String PREFERENCES = "user_preferences";
	protected static final String PREFERRED_CAR_BRAND_KEY = "preferredCarBrand";
	protected static final String PREFERRED_MOTO_BRAND_KEY = "preferredMotoBrand";
	protected static final String PREFERRED_CYLINDER = "preferredCylinder";
	
	/**
	 * Each cache is null until a loader returns a list, and is then shared with callers, who get
	 * this same instance back.
	 */
	private List<BrandSDO> carBrand;
	private List<BrandSDO> motoBrand;
	private List<CylinderResultSDO> cylinder;
	
	
	protected PreferencesBaseService(MainContext mainContext, boolean debugMode) {
		super(mainContext, debugMode);
	}

	protected PreferencesBaseService(Context context, boolean debugMode) {
		super(context, debugMode);
	}


	@Override
	protected String getTAG() {
		return TAG;
	}

	/**
	 * Subclasses decide where defaults come from and how each list is stored; the helpers further
	 * down give them JSON and SharedPreferences support.
	 */
	protected abstract List<CylinderResultSDO> getDefaultPreferredCylinder(CylinderFilter cylinderFilter);

	protected abstract void savePreferredMotoBrand(List<BrandSDO> brand);

	protected abstract void savePreferredCylinder(List<CylinderResultSDO> cylinder);

	protected abstract void savePreferredCarBrand(List<BrandSDO> brand);

	protected abstract List<BrandSDO> getDefaultPreferredMotoBrand(VehicleFilter vehicleFilter);

	protected abstract List<BrandSDO> getDefaultPreferredCarBrand(VehicleFilter vehicleFilter);

	protected abstract List<CylinderResultSDO> loadPreferredCylinder();


	protected abstract List<BrandSDO> loadPreferredMotoBrand();


	protected abstract List<BrandSDO> loadPreferredCarBrand();


	@Override
	public void load() {
		carBrand = loadPreferredCarBrand();
		motoBrand = loadPreferredMotoBrand();
		cylinder = loadPreferredCylinder();
	}


	@Override
	public List<BrandSDO> getPreferredBrand(VehicleFilter vehicleFilter) {
		List<BrandSDO> response = null;
		
		if(vehicleFilter.getVehicleTypeId() == 1) {
			response = getPreferredCarBrand(vehicleFilter);
		}
		else if(vehicleFilter.getVehicleTypeId() == 2) {
			response = getPreferredMotoBrand(vehicleFilter);
		}

		return response;
	}

	@Override
	public List<BrandSDO> addPreferredBrand(VehicleFilter vehicleFilter, BrandSDO newBrand) {
		List<BrandSDO> response = null;
		
		if(vehicleFilter.getVehicleTypeId() == 1) {
			response = addPreferredCarBrand(newBrand);
		}
		else if(vehicleFilter.getVehicleTypeId() == 2) {
			response = addPreferredMotoBrand(newBrand);
		}

		return response;
	}
	
	@Override
	public List<BrandSDO> removePreferredBrand(VehicleFilter vehicleFilter, BrandSDO brand) {
		List<BrandSDO> response = null;
		
		if(vehicleFilter.getVehicleTypeId() == 1) {
			response = removePreferredCarBrand(brand);
		}
		else if(vehicleFilter.getVehicleTypeId() == 2) {
			response = removePreferredMotoBrand(brand);
		}

		return response;
	}
	
	@Override
	public List<BrandSDO> getPreferredCarBrand(VehicleFilter vehicleFilter) {
		// On first use the stored list is read; if none is stored, the defaults for the filter are
		// saved so later calls read them back. Defaults that could not be fetched give an empty
		// list, and nothing is saved, so the next call tries again.
		if(carBrand == null) {
			carBrand = loadPreferredCarBrand();
			
			if(carBrand == null) {
				carBrand = getDefaultPreferredCarBrand(vehicleFilter);
				if(carBrand == null)
					return new ArrayList<BrandSDO>();
				savePreferredCarBrand(carBrand);
			}
		}
		return carBrand;
	}

	@Override
	public List<BrandSDO> getPreferredMotoBrand(VehicleFilter vehicleFilter) {
		if(motoBrand == null) {
			motoBrand = loadPreferredMotoBrand();
			
			if(motoBrand == null) {
				motoBrand = getDefaultPreferredMotoBrand(vehicleFilter);
				if(motoBrand == null)
					return new ArrayList<BrandSDO>();
				savePreferredMotoBrand(motoBrand);
			}
		}
		
		return motoBrand;
	}
	
	@Override
	public List<CylinderResultSDO> getPreferredCylinderBrand(CylinderFilter cylinderFilter) {
		if(cylinder == null) {
			cylinder = loadPreferredCylinder();
			
			if(cylinder == null) {
				cylinder = getDefaultPreferredCylinder(cylinderFilter);
				if(cylinder == null)
					return new ArrayList<CylinderResultSDO>();
				savePreferredCylinder(cylinder);
			}
		}
		
		return cylinder;
	}

	@Override
	public List<BrandSDO> addPreferredCarBrand(BrandSDO newBrand) {
		if(carBrand == null) {
			carBrand = loadPreferredCarBrand();
			
			if(carBrand == null) {
				carBrand = new ArrayList<BrandSDO>();
			}
		}
		
		if(existPreferredBrand(carBrand, newBrand)) {
			return carBrand;
		}
		
		carBrand.add(newBrand);
		
		savePreferredCarBrand(carBrand);
		
		return carBrand;
	}

	@Override
	public List<BrandSDO> addPreferredMotoBrand(BrandSDO newBrand) {
		if(motoBrand == null) {
			motoBrand = loadPreferredMotoBrand();
			
			if(motoBrand == null) {
				motoBrand = new ArrayList<BrandSDO>();
			}
		}
		
		if(existPreferredBrand(motoBrand, newBrand)) {
			return motoBrand;
		}
		
		motoBrand.add(newBrand);
		
		savePreferredMotoBrand(motoBrand);
		
		return motoBrand;
	}
	
	@Override
	public List<CylinderResultSDO> addPreferredCylinderBrand(CylinderResultSDO newCylinder) {
		if(cylinder == null) {
			cylinder = loadPreferredCylinder();
			
			if(cylinder == null) {
				cylinder = new ArrayList<CylinderResultSDO>();
			}
		}
		
		if(existPreferredCylinder(cylinder, newCylinder)) {
			return cylinder;
		}
		
		cylinder.add(newCylinder);
		
		savePreferredCylinder(cylinder);
		
		return cylinder;
	}
	
	@Override
	public List<BrandSDO> removePreferredCarBrand(BrandSDO brand) {
		
		if(carBrand == null) {
			carBrand = loadPreferredCarBrand();
			
			if(carBrand == null) {
				carBrand = new ArrayList<BrandSDO>();
			}
		}
		// An empty list skips both the rebuild and the save. Otherwise every entry with the given
		// brandId is dropped, and the list is saved even when nothing matched.
		if(carBrand.size() > 0) {
			List<BrandSDO> newBrands = new ArrayList<BrandSDO>();
		
			// The loop variable hides the field of the same name, so inside the loop carBrand is
			// one element; the field is only reassigned after the loop.
			for(BrandSDO carBrand : carBrand) {
				if(carBrand.getBrandId() != brand.getBrandId()) {
					newBrands.add(carBrand);
				}
			}
			
			carBrand = newBrands;
			
			savePreferredCarBrand(carBrand);
		}
		
		return carBrand;
	}

	@Override
	public List<BrandSDO> removePreferredMotoBrand(BrandSDO brand) {
		
		if(motoBrand == null) {
			motoBrand = loadPreferredMotoBrand();
			
			if(motoBrand == null) {
				motoBrand = new ArrayList<BrandSDO>();
			}
		}
		if(motoBrand.size() > 0) {
			List<BrandSDO> newBrands = new ArrayList<BrandSDO>();
		
			for(BrandSDO savedBrand : motoBrand) {
				if(savedBrand.getBrandId() != brand.getBrandId()) {
					newBrands.add(savedBrand);
				}
			}
			
			motoBrand = newBrands;
			
			savePreferredMotoBrand(motoBrand);
		}
		
		return motoBrand;
	}
	

	@Override
	public List<CylinderResultSDO> removePreferredCylinderBrand(CylinderResultSDO cylinderRS) {
		
		if(cylinder == null) {
			cylinder = loadPreferredCylinder();
			
			if(cylinder == null) {
				cylinder = new ArrayList<CylinderResultSDO>();
			}
		}
		// Cylinders are matched by getId, so all entries sharing the removed id go, and the new
		// list both replaces the cache and is saved.
		if(cylinder.size() > 0) {
			List<CylinderResultSDO> newCylinders = new ArrayList<CylinderResultSDO>();
		
			for(CylinderResultSDO savedCylinder : cylinder) {
				if(savedCylinder.getId() != cylinderRS.getId()) {
					newCylinders.add(savedCylinder);
				}
			}
			
			cylinder = newCylinders;
			
			savePreferredCylinder(newCylinders);
		}
		
		return cylinder;
	}
	
	/**
	 * Equality is by brandId only, so two brands with the same id but different descriptions count
	 * as the same brand.
	 */
	private boolean existPreferredBrand(List<BrandSDO> brands, BrandSDO brand) {
		if(brands == null || brands.size() == 0) {
			return false;
		}
		
		for(BrandSDO b : brands) {
			if(b.getBrandId() == brand.getBrandId()) {
				return true;
			}
		}
		
		return false;
	}
	
	private boolean existPreferredCylinder(List<CylinderResultSDO> cylinder, CylinderResultSDO newCylinder) {
		if(cylinder == null || cylinder.size() == 0) {
			return false;
		}
		
		for(CylinderResultSDO b : cylinder) {
			if(b.getId() == newCylinder.getId()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * A null key or JSON returns false without touching storage. The remove and put go through one
	 * editor, and commit writes synchronously and reports success, which becomes the return value.
	 */
	protected boolean save(String key, String json) {
		boolean res = false;
		
		if(key == null || json == null) 
			return false;
		
		SharedPreferences sp = getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		
		if(sp.contains(key))
			spe.remove(key);
		
		spe.putString(key, json);
		
		res = spe.commit();
		
		return res;
	}
	
	/**
	 * Returns null both for a null key and for a key that is not stored, so callers cannot tell
	 * the two apart.
	 */
	protected String loadString(String key) {
		
		if(key == null)
			return null;
		
		SharedPreferences sp = getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		if(!sp.contains(key))
			return null;
		
		return sp.getString(key, null);
	}
	
	/**
	 * Each brand becomes an object with brandId and description, for example
	 * [{"brandId":5,"description":"A"}]. A JSONException gives null, which save then refuses to
	 * store.
	 */
	protected String brandListToJson(List<BrandSDO> brands) {
		try {
			JSONArray ja = new JSONArray();
			
			for(BrandSDO b: brands) {
				JSONObject jo = new JSONObject();
				jo.put("brandId", b.getBrandId());
				jo.put("description", b.getDescription());
				
				ja.put(jo);
			}
			
			return ja.toString();	
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Any malformed entry or missing field discards the whole list and returns null instead of a
	 * partial list, which makes the getters treat it as not stored.
	 */
	protected List<BrandSDO> jsonToBrandList(String json) {
		if(json == null)
			return null;
		
		try {
			List<BrandSDO> listBrand = new ArrayList<BrandSDO>();
			
			JSONArray ja = new JSONArray(json);
			for(int cnt = 0; cnt < ja.length(); cnt++) {
				JSONObject jo = ja.getJSONObject(cnt);
				int brandId = jo.getInt("brandId");
				String description = jo.getString("description");
				
				BrandSDO b = new BrandSDO();
				b.setBrandId(brandId);
				b.setDescription(description);
				
				listBrand.add(b);
			}
			
			return listBrand;
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * The cylinder's getId value is written under the key cylinderId, which jsonToCylinderList
	 * reads back into setId.
	 */
	protected String cylinderListToJson(List<CylinderResultSDO> cylinderRS) {
		try {
			JSONArray ja = new JSONArray();
			
			for(CylinderResultSDO c: cylinderRS) {
				JSONObject jo = new JSONObject();
				jo.put("cylinderId", c.getId());
				jo.put("description", c.getDescription());
				
				ja.put(jo);
			}
			
			return ja.toString();	
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Mirrors jsonToBrandList: null input or any JSONException gives null, so one bad entry loses
	 * the whole cylinder list.
	 */
	protected List<CylinderResultSDO> jsonToCylinderList(String json) {
		if(json == null)
			return null;
		
		try {
			List<CylinderResultSDO> listCylinder = new ArrayList<CylinderResultSDO>();
			
			JSONArray ja = new JSONArray(json);
			for(int cnt = 0; cnt < ja.length(); cnt++) {
				JSONObject jo = ja.getJSONObject(cnt);
				int cylinderId = jo.getInt("cylinderId");
				String description = jo.getString("description");
				
				CylinderResultSDO c = new CylinderResultSDO();
				c.setId(cylinderId);
				c.setDescription(description);
				
				listCylinder.add(c);
			}
			
			return listCylinder;
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	public void invalidateCache() {
		carBrand = null;
		motoBrand = null;
	}

	@Override
	public void deleteSavedData() {
		invalidateCache();
	}
}
