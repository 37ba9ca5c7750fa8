/*
 * Shared base for utility URL contexts: it supplies the log tag through getTAG and passes the API
 * type to KctContextBase.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;

public abstract class UtilUrlsContextBase extends KctContextBase implements UtilUrlsContext {
	protected static final String TAG = "UtilUrlsContext";
	
	protected UtilUrlsContextBase(KctApiType apiType) {
		super(apiType);
	}
	
	@Override
	protected String getTAG() {
		return TAG;
	}
}
