/*
 * Wholesaler context that does no lookup at all: both getWholesaler overloads return null for any
 * argument, and nothing is ever kept, so there is no cache to clear.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

/**
 * KCT Wholesaler Context mock implementation
 * 
 */
public class WholesalerContextMock extends WholesalerContextBase {

	/**
	 * Protected, so instances come only from this package or a subclass; the API type goes
	 * straight to the base.
	 */
	protected WholesalerContextMock(KctApiType apiType) {
		super(apiType);
	}

	@Override
	public Wholesaler getWholesaler(Tool tool) {
		return null;
	}

	@Override
	public Wholesaler getWholesaler(ToolModelView toolModelView) {
		return null;
	}

	/**
	 * Empty, because this context never holds a wholesaler.
	 */
	@Override
	protected void invalidateCacheSpecific() {
	}

}
