/*
 * Maps key-blank domain objects to cache beans keyed by key-blank id and back again, with the
 * SDO's JSON text as the stored payload. List methods delegate to the single-item methods and skip
 * null results; the single-item methods serialise with getJSON() and restore with load() on a new
 * JSONObject. isEncrypted() returns false, so encrypt and decrypt are not called and the stored
 * text is plain JSON.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.KeyBlankCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyBlanksCacheAdapter extends ObjectCacheAdapter {

	public KeyBlanksCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}
	
	/**
	 * Returns null for a null or empty list; elements are converted in list order.
	 */
	public List<KeyBlankCacheBean> adaptToCache(List<KeyBlankSDO> listKeyBlankSDO) {
		if(listKeyBlankSDO!=null && listKeyBlankSDO.size()>0) {
			List<KeyBlankCacheBean> resultList = new ArrayList<KeyBlankCacheBean>();
			
			for(KeyBlankSDO keyBlankSDO:listKeyBlankSDO) {
				KeyBlankCacheBean keyBlankDescBean = adaptToCache(keyBlankSDO);
				if(keyBlankDescBean!=null) {
					resultList.add(keyBlankDescBean);
				}
				
			}
			return resultList;
		}
		
		return null;
	}
	
	/**
	 * If getJSON() or encrypt throws, the bean is returned with only its key-blank id set, since
	 * the variable was assigned before the failure.
	 */
	public KeyBlankCacheBean adaptToCache(KeyBlankSDO keyBlankSDO) {
		KeyBlankCacheBean keyBlankDescBean = null;
		try {
			keyBlankDescBean = new KeyBlankCacheBean();
			keyBlankDescBean.setKeyblankId(keyBlankSDO.getId());
			String objStr = keyBlankSDO.getJSON().toString();
			if (isEncrypted()) {
				keyBlankDescBean.setObj(encrypt(objStr));
			} else {
				keyBlankDescBean.setObj(objStr);
			}
			return keyBlankDescBean;
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return keyBlankDescBean;
	}
	
	public List<KeyBlankSDO> adaptToSdo(List<KeyBlankCacheBean> listKeyBlankDescBean) {
		if(listKeyBlankDescBean!=null && listKeyBlankDescBean.size()>0) {
			List<KeyBlankSDO> resultList = new ArrayList<KeyBlankSDO>();
			
			for(KeyBlankCacheBean keyBlankDescBean:listKeyBlankDescBean) {
				KeyBlankSDO keyBlankSDO=adaptToSdo(keyBlankDescBean);
				if(keyBlankSDO!=null) {
					resultList.add(keyBlankSDO);
				}
				
			}
			return resultList;
		}
		return null;
	}	
	
	/**
	 * Failures while decrypting or parsing are printed and give null, which adaptToSdo(List)
	 * leaves out; a null bean is not guarded and throws.
	 */
	public KeyBlankSDO adaptToSdo(KeyBlankCacheBean keyBlankDescBean) {
		try {
			KeyBlankSDO keyBlankSDO = new KeyBlankSDO();
			String objStr = keyBlankDescBean.getObj();
			if (isEncrypted()) {
				objStr = decrypt(objStr);
				keyBlankSDO.load(new JSONObject(objStr));		
			} else {
				keyBlankSDO.load(new JSONObject(objStr));		
			}
			
			return keyBlankSDO;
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
