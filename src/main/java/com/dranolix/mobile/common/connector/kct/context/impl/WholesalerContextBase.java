/*
 * Shared base for wholesaler contexts that fixes the log tag returned by getTAG and forwards the
 * API type to KctContextBase; every WholesalerContext operation is left to subclasses.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.WholesalerContext;

public abstract class WholesalerContextBase extends KctContextBase implements WholesalerContext {
	protected static final String TAG = "WholesalerContext";
	
	protected WholesalerContextBase(KctApiType apiType) {
		super(apiType);
	}
	
	@Override
	protected String getTAG() {
		return TAG;
	}
	
}
