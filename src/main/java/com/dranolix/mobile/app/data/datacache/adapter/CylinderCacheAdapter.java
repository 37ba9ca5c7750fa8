/*
 * Turns cylinder search results into cache beans keyed by cylinder id and rebuilds them from the
 * cached JSON text. Each direction has a list method that delegates element by element to a
 * single-item method and skips nulls, so one bad element does not abort the rest. The payload is
 * the SDO's getJSON() text, routed through the base encrypt or decrypt only when isEncrypted() is
 * true, which is never the case in this class.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.CylinderCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CylinderCacheAdapter extends ObjectCacheAdapter {

	public CylinderCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}
	
	/**
	 * Null or empty input returns null; otherwise the result holds one bean per element in input
	 * order.
	 */
	public List<CylinderCacheBean> adaptToCache(List<CylinderResultSDO> listCylinderResultSDO) {
		if(listCylinderResultSDO!=null && listCylinderResultSDO.size()>0) {
			List<CylinderCacheBean> resultList = new ArrayList<CylinderCacheBean>();
			
			for(CylinderResultSDO cylinderResultSDO:listCylinderResultSDO) {
				CylinderCacheBean cylinderCacheBean = adaptToCache(cylinderResultSDO);
				if(cylinderCacheBean!=null) {
					resultList.add(cylinderCacheBean);
				}
				
			}
			return resultList;
		}
		
		return null;
	}
	
	public CylinderCacheBean adaptToCache(CylinderResultSDO cylinderResultSDO) {
		// On a JSON or secure-store failure the exception is printed and the partly filled bean,
		// with the cylinder id but no obj, is returned rather than null.
		CylinderCacheBean cylinderCacheBean = null;
		try {
			
			cylinderCacheBean = new CylinderCacheBean();
			cylinderCacheBean.setCylinderId(cylinderResultSDO.getId());
			String objStr = cylinderResultSDO.getJSON().toString();
			if (isEncrypted()) {
				cylinderCacheBean.setObj(encrypt(objStr));
			} else {
				cylinderCacheBean.setObj(objStr);
			}
			return cylinderCacheBean;
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return cylinderCacheBean;
	}
	
	/**
	 * Example: two beans whose second holds text that is not valid JSON give a one-element list
	 * with the first result only.
	 */
	public List<CylinderResultSDO> adaptToSdo(List<CylinderCacheBean> listCylinderDescBean) {
		if(listCylinderDescBean!=null && listCylinderDescBean.size()>0) {
			List<CylinderResultSDO> resultList = new ArrayList<CylinderResultSDO>();
			
			for(CylinderCacheBean cylinderDescBean:listCylinderDescBean) {
				CylinderResultSDO cylinderResultSDO=adaptToSdo(cylinderDescBean);
				if(cylinderResultSDO!=null) {
					resultList.add(cylinderResultSDO);
				}
				
			}
			return resultList;
		}
		return null;
	}	
	
	/**
	 * The cylinderId column is ignored on read; the returned SDO holds whatever load() takes from
	 * the stored JSON.
	 */
	public CylinderResultSDO adaptToSdo(CylinderCacheBean cylinderDescBean) {
		try {
			CylinderResultSDO cylinderResultSDO = new CylinderResultSDO();
			String objStr = cylinderDescBean.getObj();
			if (isEncrypted()) {
				objStr = decrypt(objStr);
				cylinderResultSDO.load(new JSONObject(objStr));		
			} else {
				cylinderResultSDO.load(new JSONObject(objStr));		
			}
			
			return cylinderResultSDO;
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
