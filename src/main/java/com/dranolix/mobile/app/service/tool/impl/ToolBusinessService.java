/*
 * Real tool service: every lookup is passed to the connector's tool context, and its result or
 * exception is returned unchanged. getServiceType reports REAL, and invalidateCache clears the
 * tool context's cache, so later lookups go back to the context.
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

public class ToolBusinessService extends ToolBaseService {

	/**
	 * Protected, so instances come from ToolServiceFactory in this package or from subclasses.
	 */
	protected ToolBusinessService(MainContext mainContext, KctConnector kctConnector, boolean debugFlag) {
		super(mainContext, kctConnector, debugFlag);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

	@Override
	public List<ToolModelView> getToolModelsView(List<Tool> tools) throws KctException {
		return kctConnector.getToolContext().getToolModelsView(tools);
	}
	
	@Override
	public ToolModelView getToolModelsView(Tool tool) throws KctException {
		// Uses the context's singular getToolModelView for one tool.
		return kctConnector.getToolContext().getToolModelView(tool);
	}

	public List<Accessory> getToolAccesories(Tool tool) throws KctUserException, KctToolException {
		return kctConnector.getToolContext().getToolAccesories(tool);
	}

	@Override
	public List<Accessory> getToolAccesories(ToolModelView toolModelView) throws KctToolException, KctUserException {
		return kctConnector.getToolContext().getToolAccesories(toolModelView);
	}

	@Override
	public ToolFeaturesStatus getToolFeaturesStatus(Tool tool) throws KctUserException, KctToolException {
		return kctConnector.getToolContext().getToolFeaturesStatus(tool);
	}

	@Override
	public ToolFeaturesStatus getToolFeaturesStatus(ToolModelView toolModelView) throws KctUserException, KctToolException {
		return kctConnector.getToolContext().getToolFeaturesStatus(toolModelView);
	}


	/**
	 * Delegates to the tool context, the only cache this service uses.
	 */
	public void invalidateCache() {
		this.kctConnector.getToolContext().invalidateCache();
	}

	
}
