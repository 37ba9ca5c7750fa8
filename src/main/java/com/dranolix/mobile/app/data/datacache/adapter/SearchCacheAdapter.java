/*
 * Encrypts and decrypts a stored search filter string; isEncrypted() is true here, so the base
 * class creates the secure store and each call goes through encrypt or decrypt, which change the
 * text only for types 1 and 3.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;

public class SearchCacheAdapter  extends ObjectCacheAdapter {

	public SearchCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		super(mainContext, ecryptionType);
	}

	/**
	 * Read direction: returns the bean's filter after decrypt, the counterpart of adapt(String).
	 */
	public String adapt(SearchCacheBean searchCacheBeans) throws SecureStoreDataException {
		if (isEncrypted()) {
			return decrypt(searchCacheBeans.getSearchFilter());
		} else {
			return searchCacheBeans.getSearchFilter();
		}
	}	
	
	public String adapt(String searchFilter) throws SecureStoreDataException {
		if (isEncrypted()) {
			return encrypt(searchFilter);
		} else {
			return searchFilter;
		}
	}
	
	@Override
	protected boolean isEncrypted() {
		return true;
	}
}
