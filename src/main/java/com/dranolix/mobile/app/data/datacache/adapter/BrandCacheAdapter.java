/*
 * Converts vehicle brand domain objects to cache beans and back, storing each brand's JSON text as
 * the payload next to its brand id and a caller-supplied vehicle type id. Writing goes list to
 * item to JSON string, and reading goes from the stored string back through JSONObject into a new
 * BrandSDO. Since isEncrypted() returns false, the encrypt and decrypt branches are skipped and
 * the text is stored as is.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.BrandCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandCacheAdapter extends ObjectCacheAdapter {
	
	public BrandCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}

	/**
	 * Every bean built in one call gets the same vehicleTypeId; a null or empty input list gives
	 * null.
	 */
	public List<BrandCacheBean> adaptToCache(List<BrandSDO> listBrandSDO, int vehicleTypeId) {
		if(listBrandSDO!=null && listBrandSDO.size()>0) {
			List<BrandCacheBean> resultList = new ArrayList<BrandCacheBean>();
			
			for(BrandSDO brandSDO:listBrandSDO) {
				BrandCacheBean brandCacheBean=adaptToCache(brandSDO, vehicleTypeId);
				if(brandCacheBean!=null) {
					resultList.add(brandCacheBean);
				}
				
			}
			return resultList;
		}
		
		return null;
	}
	
	public BrandCacheBean adaptToCache(BrandSDO brandSDO, int vehicleTypeId) {
		BrandCacheBean brandCacheBean = null;
		try {
			brandCacheBean = new BrandCacheBean();
			brandCacheBean.setBrandId(brandSDO.getBrandId());
			// The vehicle type comes from the argument, not from the SDO, and is not restored by
			// adaptToSdo, which rebuilds the brand from obj alone.
			brandCacheBean.setVehicleTypeId(vehicleTypeId);
			String objStr=brandSDO.getJSON().toString();
			if (isEncrypted()) {
				brandCacheBean.setObj(encrypt(objStr));
			} else {
				brandCacheBean.setObj(objStr);
			}
			return brandCacheBean;
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return brandCacheBean;
	}
	
	public List<BrandSDO> adaptToSdo(List<BrandCacheBean> listBrandCacheBean) {
		if(listBrandCacheBean!=null && listBrandCacheBean.size()>0) {
			List<BrandSDO> resultBrandSDOList = new ArrayList<BrandSDO>();
			
			for(BrandCacheBean brandCacheBean:listBrandCacheBean) {
				BrandSDO brandSDO=adaptToSdo(brandCacheBean);
				if(brandSDO!=null) {
					resultBrandSDOList.add(brandSDO);
				}
				
			}
			return resultBrandSDOList;
		}
		return null;
	}	
	
	/**
	 * A null bean throws NullPointerException from getObj(), which is not caught; JSON or decrypt
	 * failures are printed and return null.
	 */
	public BrandSDO adaptToSdo(BrandCacheBean brandCacheBean) {
		try {
			BrandSDO brandSDO = new BrandSDO();
			String objStr = brandCacheBean.getObj();
			if (isEncrypted()) {
				objStr = decrypt(objStr);
				brandSDO.load(new JSONObject(objStr));		
			} else {
				brandSDO.load(new JSONObject(objStr));		
			}
			
			return brandSDO;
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
