/*
 * Shared base for the scratch code service variants. It stores the KctConnector that subclasses
 * delegate to, supplies the log tag and gives empty data and cache hooks, leaving burn and
 * getServiceType to the subclasses.
 */
package com.dranolix.mobile.app.service.scratchcode.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.scratchcode.ScratchCodeService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public abstract class ScratchCodeBaseService extends ServiceBase implements
		ScratchCodeService {

	private static final String TAG = "ScratchCodeService";

	protected KctConnector kctConnector;

	protected ScratchCodeBaseService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, isDebugMode);
		this.kctConnector = kctConnector;
	}

	/**
	 * Does not assign kctConnector, so it keeps its default null.
	 */
	protected ScratchCodeBaseService(Context context, boolean isDebugMode) {
		super(context, isDebugMode);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	/**
	 * Empty: the scratch code services hold no stored data or cache of their own to clear.
	 */
	@Override
	public void deleteSavedData() {
	}

	@Override
	public void invalidateCache() {
	}

}
