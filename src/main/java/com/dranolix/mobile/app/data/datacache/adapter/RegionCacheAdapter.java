package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.RegionCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts regions to cache beans keyed by region id, and converts them back.
 */
public class RegionCacheAdapter extends ObjectCacheAdapter {

	public RegionCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}

	/**
	 * Returns null, not an empty list, for null or empty input.
	 */
	public List<RegionCacheBean> adaptToCache(List<RegionSDO> listRegionSDO) {
		if(listRegionSDO!=null && listRegionSDO.size()>0) {
			List<RegionCacheBean> resultList = new ArrayList<RegionCacheBean>();
			
			for(RegionSDO regionSDO:listRegionSDO) {
				RegionCacheBean regionCacheBean=adaptToCache(regionSDO);
				if(regionCacheBean!=null) {
					resultList.add(regionCacheBean);
				}
				
			}
			return resultList;
		}
		
		return null;
	}
	
	/**
	 * If getJSON or encrypt throws, the bean is still returned with the id set and obj unset.
	 */
	public RegionCacheBean adaptToCache(RegionSDO regionSDO) {
		RegionCacheBean regionCacheBean = null;
		try {
			regionCacheBean = new RegionCacheBean();
			regionCacheBean.setRegionId(regionSDO.getRegionId());
			String objStr=regionSDO.getJSON().toString();
			// isEncrypted is always false here, so the JSON is stored as plain text.
			if (isEncrypted()) {
				regionCacheBean.setObj(encrypt(objStr));
			} else {
				regionCacheBean.setObj(objStr);
			}
			return regionCacheBean;
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return regionCacheBean;
	}
	
	/**
	 * Beans that fail to load are skipped. Null or empty input gives null.
	 */
	public List<RegionSDO> adaptToSdo(List<RegionCacheBean> listRegionCacheBeans) {
		if(listRegionCacheBeans!=null && listRegionCacheBeans.size()>0) {
			List<RegionSDO> resultList = new ArrayList<RegionSDO>();
			
			for(RegionCacheBean regionCacheBeans:listRegionCacheBeans) {
				RegionSDO regionSDO=adaptToSdo(regionCacheBeans);
				if(regionSDO!=null) {
					resultList.add(regionSDO);
				}
				
			}
			return resultList;
		}
		return null;
	}	
	
	/**
	 * Rebuilt only from the JSON text. Returns null on a parse or decrypt failure.
	 */
	public RegionSDO adaptToSdo(RegionCacheBean regionCacheBean) {
		try {
			RegionSDO regionSDO = new RegionSDO();
			String objStr = regionCacheBean.getObj();
			if (isEncrypted()) {
				objStr = decrypt(objStr);
				regionSDO.load(new JSONObject(objStr));		
			} else {
				regionSDO.load(new JSONObject(objStr));		
			}
			
			return regionSDO;
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected boolean isEncrypted() {
		return false;
	}
}
