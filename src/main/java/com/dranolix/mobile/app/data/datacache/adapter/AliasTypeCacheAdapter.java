/*
 * Converts alias-type domain objects to cache beans and back, using each object's JSON text as the
 * stored payload. The list methods loop over the single-item methods and skip null results, while
 * the single-item methods do the JSON work and pass the text through the inherited encrypt or
 * decrypt only when isEncrypted() is true. Because isEncrypted() is fixed to false here, the
 * cached obj is the plain JSON string and the base constructor creates no secure store.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.AliasTypeCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AliasTypeCacheAdapter extends ObjectCacheAdapter {
	
	public AliasTypeCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}

	/**
	 * Returns null, not an empty list, when the input is null or empty, so callers must check for
	 * null.
	 */
	public List<AliasTypeCacheBean> adaptToCache(List<AliasTypeSDO> listAliasTypeSDO) {
		if(listAliasTypeSDO!=null && listAliasTypeSDO.size()>0) {
			List<AliasTypeCacheBean> resultList = new ArrayList<AliasTypeCacheBean>();
			
			for(AliasTypeSDO aliasTypeSDO:listAliasTypeSDO) {
				AliasTypeCacheBean aliasTypeCacheBean=adaptToCache(aliasTypeSDO);
				if(aliasTypeCacheBean!=null) {
					resultList.add(aliasTypeCacheBean);
				}
				
			}
			return resultList;
		}
		
		return null;
	}
	
	public AliasTypeCacheBean adaptToCache(AliasTypeSDO aliasTypeSDO) {
		AliasTypeCacheBean aliasTypeCacheBean = null;
		// If getJSON() or encrypt throws, the trace is printed and the bean is still returned with
		// only its id set, because it was assigned before the failure; the list overload keeps
		// such beans.
		try {
			aliasTypeCacheBean = new AliasTypeCacheBean();
			aliasTypeCacheBean.setAliasTypeid(aliasTypeSDO.getId());
			String objStr=aliasTypeSDO.getJSON().toString();
			if (isEncrypted()) {
				aliasTypeCacheBean.setObj(encrypt(objStr));
			} else {
				aliasTypeCacheBean.setObj(objStr);
			}
			return aliasTypeCacheBean;
		} catch (JSONException | SecureStoreDataException e) {
			e.printStackTrace();
		}
		return aliasTypeCacheBean;
	}
	
	public List<AliasTypeSDO> adaptToSdo(List<AliasTypeCacheBean> listAliasTypeCacheBeans) {
		if(listAliasTypeCacheBeans!=null && listAliasTypeCacheBeans.size()>0) {
			List<AliasTypeSDO> resultList = new ArrayList<AliasTypeSDO>();
			
			for(AliasTypeCacheBean aliasTypeCacheBeans:listAliasTypeCacheBeans) {
				AliasTypeSDO aliasTypeSDO=adaptToSdo(aliasTypeCacheBeans);
				if(aliasTypeSDO!=null) {
					resultList.add(aliasTypeSDO);
				}
				
			}
			return resultList;
		}
		return null;
	}	
	
	/**
	 * Builds a fresh AliasTypeSDO purely from the stored JSON; the bean's id field is not read
	 * back. A parse or decrypt failure is printed and yields null, which the list overload drops.
	 */
	public AliasTypeSDO adaptToSdo(AliasTypeCacheBean aliasTypeCacheBean) {
		try {
			AliasTypeSDO aliasTypeSDO = new AliasTypeSDO();
			String objStr = aliasTypeCacheBean.getObj();
			if (isEncrypted()) {
				objStr = decrypt(objStr);
				aliasTypeSDO.load(new JSONObject(objStr));		
			} else {
				aliasTypeSDO.load(new JSONObject(objStr));		
			}
			
			return aliasTypeSDO;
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
