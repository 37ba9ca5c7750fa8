/*
 * Abstract base for the tool services that holds the KCT connector and answers the three boolean
 * checks by asking the connector's tool context. The lookups and the service type are left to
 * subclasses.
 */
package com.dranolix.mobile.app.service.tool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.tool.ToolService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

public abstract class ToolBaseService extends ServiceBase implements ToolService {

	private static final String TAG = "ToolService";

	/**
	 * Shared with subclasses; every call reaches the tool context through getToolContext.
	 */
	protected KctConnector kctConnector;
	
	protected ToolBaseService(MainContext mainContext, KctConnector kctConnector, boolean debugFlag) {
		super(mainContext, debugFlag);
		this.kctConnector = kctConnector;
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	public boolean hasUsageInspection(Tool tool) {
		return kctConnector.getToolContext().hasUsageInspection(tool);
	}

	@Override
	public boolean hasAgeInspection(Tool tool) {
		return kctConnector.getToolContext().hasAgeInspection(tool);
	}

	@Override
	public boolean isTimeoutAliveExpired(Tool tool) {
		return kctConnector.getToolContext().isTimeoutAliveExpired(tool);
	}

	/**
	 * Left empty, since this class keeps no saved data of its own.
	 */
	@Override
	public void deleteSavedData() {}
}
