/*
 * Converts licence value objects, grouped by a string key and then by an integer, into flat cache
 * beans and back into the grouped form. Each bean records the object's id, the group key it came
 * from as objKey, and the object's JSON text as obj. adaptToCache(Map) flattens the outer map
 * through adaptToCache(String, Map), which calls the private single-item converter; on the way
 * back, the private adaptToSdo parses one bean and adaptToSdos sorts the results into a series map
 * and a card-instance map by objKey. isEncrypted() is false, so the JSON is stored unencrypted.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.LicenceCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenceCacheAdapter extends ObjectCacheAdapter {
	/**
	 * These constants' text is written into each bean's objKey and matched on read by adaptToSdos,
	 * so beans written under one value are not recognised if the value changes.
	 */
	public final static String KEY_CARDINSTANCEID="cardInstaceId";
	public final static String KEY_SERIESID="seriesId";
	
	public LicenceCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}
	
	/**
	 * Returns null only for a null value; if getJSON() or encrypt throws, the bean is returned
	 * with objId and objKey set but obj unset, and the private adaptToSdo later skips it because
	 * obj is null.
	 */
	private LicenceCacheBean adaptToCache(String objKey,ValueTypeSDO valueTypeSDO) {
		LicenceCacheBean licenceCacheBean = null;
		if(valueTypeSDO!=null){
			try {
				licenceCacheBean = new LicenceCacheBean();
				licenceCacheBean.setObjId(valueTypeSDO.getId());
				licenceCacheBean.setObjKey(objKey);
				String objStr = valueTypeSDO.getJSON().toString();
				if (isEncrypted()) {
					licenceCacheBean.setObj(encrypt(objStr));
				} else {
					licenceCacheBean.setObj(objStr);
				}
				return licenceCacheBean;
			} catch (JSONException | SecureStoreDataException e) {
				e.printStackTrace();
			}
		}
		return licenceCacheBean;
	}
	
	/**
	 * Unlike the other adapters, null or empty input gives an empty list, not null. The integer
	 * map keys are not stored; each bean's objId comes from valueTypeSDO.getId().
	 */
	public List<LicenceCacheBean> adaptToCache(String objKey,Map<Integer, ValueTypeSDO> mapListValueTypeSDO) {
		List<LicenceCacheBean> resultList = new ArrayList<LicenceCacheBean>();
		if(mapListValueTypeSDO!=null && mapListValueTypeSDO.size()>0) {
			resultList = new ArrayList<LicenceCacheBean>();
			
			Iterator<Integer> iterator=mapListValueTypeSDO.keySet().iterator();
			while(iterator.hasNext()) {
				Integer key=iterator.next();
				ValueTypeSDO valueTypeSDO= mapListValueTypeSDO.get(key);
				if(valueTypeSDO!=null) {
				resultList.add(adaptToCache(objKey, valueTypeSDO));
				}
			}
		}
		
		return resultList;
	}
	
	/**
	 * Example: {"seriesId": {5: A, 7: B}, "cardInstaceId": {9: C}} flattens to three beans, two
	 * tagged "seriesId" and one "cardInstaceId"; inner maps that are null or empty are skipped.
	 */
	public List<LicenceCacheBean> adaptToCache(Map<String,Map<Integer, ValueTypeSDO>> mapMapListValueTypeSDO) {
		List<LicenceCacheBean> resultList = new ArrayList<LicenceCacheBean>();
		
		if(mapMapListValueTypeSDO!=null && mapMapListValueTypeSDO.size()>0) {
			
			Iterator<String> iterator=mapMapListValueTypeSDO.keySet().iterator();
			
			while(iterator.hasNext()) {
				String key=iterator.next();
				Map<Integer, ValueTypeSDO> listValueTypeSDO= mapMapListValueTypeSDO.get(key);
				if(listValueTypeSDO!=null && listValueTypeSDO.size()>0) {
					List<LicenceCacheBean> resultListTmp = adaptToCache(key, listValueTypeSDO);;
					if(resultListTmp!=null &&resultListTmp.size()>0) 
						resultList.addAll(resultListTmp);
				}
			}
		}
		
		return resultList;
	}
			
	/**
	 * Beans with a null objKey or null obj give null without being parsed; decrypt and JSON
	 * failures are printed and also give null.
	 */
	private ValueTypeSDO adaptToSdo(LicenceCacheBean licenceCacheBean) {
		try {
			if(licenceCacheBean!=null && licenceCacheBean.getObjKey() !=null && licenceCacheBean.getObj()!=null){
				String objStr = licenceCacheBean.getObj();
				
				ValueTypeSDO valueTypeSDO = new ValueTypeSDO();
				if (isEncrypted()) {
					objStr = decrypt(objStr);
					valueTypeSDO.load(new JSONObject(objStr));		
				} else {
					valueTypeSDO.load(new JSONObject(objStr));		
				}
				
				return valueTypeSDO;
			}
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Ignores objKey and keys the result by getId(), so two beans whose objects share an id keep
	 * only the later one; null or empty input returns null.
	 */
	public Map<Integer, ValueTypeSDO> adaptToSdo(List<LicenceCacheBean> listValueTypeDescBean) {
		Map<Integer, ValueTypeSDO> resultMap = null;
		if(listValueTypeDescBean!=null && listValueTypeDescBean.size()>0) {
			resultMap = new HashMap<Integer, ValueTypeSDO>();
			
			for(LicenceCacheBean licenceCacheBean:listValueTypeDescBean) {
				ValueTypeSDO valueTypeSDO=adaptToSdo(licenceCacheBean);
				if(valueTypeSDO!=null) {
					resultMap.put(valueTypeSDO.getId(), valueTypeSDO);
				}
				
			}
		}
		return resultMap;
	}
	
	/**
	 * For non-empty input the result always holds both keys, each with a possibly empty map; beans
	 * whose objKey matches neither constant are dropped. Null or empty input returns null.
	 */
	public Map<String,Map<Integer, ValueTypeSDO>> adaptToSdos(List<LicenceCacheBean> listDescBeanLicence) {
		Map<String,Map<Integer, ValueTypeSDO>> resultMap = null;
		if(listDescBeanLicence!=null && listDescBeanLicence.size()>0) {
			Map<Integer, ValueTypeSDO> seriesIdMap = new HashMap<Integer, ValueTypeSDO>();
			Map<Integer, ValueTypeSDO> cardInstanceIdMap = new HashMap<Integer, ValueTypeSDO>();
			
			for(LicenceCacheBean licenceCacheBean:listDescBeanLicence) {
				ValueTypeSDO valueTypeSDO=adaptToSdo(licenceCacheBean);
				if(valueTypeSDO!=null) {
					if(licenceCacheBean.getObjKey().equals(KEY_SERIESID))
						seriesIdMap.put(valueTypeSDO.getId(),valueTypeSDO);
					if(licenceCacheBean.getObjKey().equals(KEY_CARDINSTANCEID))
						cardInstanceIdMap.put(valueTypeSDO.getId(),valueTypeSDO);
				}
				
			}
			resultMap = new HashMap<String,Map<Integer, ValueTypeSDO>>();
			resultMap.put(KEY_SERIESID,seriesIdMap);
			resultMap.put(KEY_CARDINSTANCEID,cardInstanceIdMap);
		}
		return resultMap;
	}

	@Override
	protected boolean isEncrypted() {
		return false;
	}
	
}
