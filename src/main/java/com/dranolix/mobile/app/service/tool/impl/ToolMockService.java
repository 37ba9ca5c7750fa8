/*
 * Mock tool service that reports MOCK and returns null from every lookup without touching the
 * connector, so callers must handle null results. The three boolean checks inherited from
 * ToolBaseService still query the connector's tool context, so a usable connector is still needed
 * for those. invalidateCache does nothing.
 */
package com.dranolix.mobile.app.service.tool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public class ToolMockService extends ToolBaseService {

	protected ToolMockService(MainContext mainContext, KctConnector kctConnector, boolean debugFlag) {
		super(mainContext, kctConnector, debugFlag);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.MOCK;
	}

	@Override
	public List<ToolModelView> getToolModelsView(List<Tool> tools) throws KctException {
		return null;
	}
	
	@Override
	public ToolModelView getToolModelsView(Tool tool) throws KctException {
		return null;
	}

	public List<Accessory> getToolAccesories(Tool tool) throws KctUserException, KctToolException {
		return null;
	}

	@Override
	public List<Accessory> getToolAccesories(ToolModelView toolModelView) throws KctToolException, KctUserException {
		return null;
	}

	@Override
	public ToolFeaturesStatus getToolFeaturesStatus(Tool tool) throws KctUserException, KctToolException {
		return null;
	}

	@Override
	public ToolFeaturesStatus getToolFeaturesStatus(ToolModelView toolModelView) throws KctUserException, KctToolException {
		return null;
	}

	/**
	 * Nothing is cached in this class, so there is nothing to clear.
	 */
	public void invalidateCache() {
	}

}
