/*
 * Declares the tool operations: yes/no checks on a tool's age inspection, usage inspection and
 * keep-alive timeout, and lookups of model views, accessories and feature status. Each lookup
 * except the batch one has a Tool overload and a second overload, a Tool for the single model view
 * and a ToolModelView for the rest. Lookups may throw the connector's KCT exceptions, while the
 * checks return plain booleans.
 */
package com.dranolix.mobile.app.service.tool;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface ToolService extends Service {
	
	public abstract boolean hasAgeInspection(Tool tool);
	
	public abstract boolean hasUsageInspection(Tool tool);

	public abstract boolean isTimeoutAliveExpired(Tool tool);

	/**
	 * Batch form that maps a list of tools to their model views; the overload below returns the
	 * view for a single tool.
	 */
	public abstract List<ToolModelView> getToolModelsView(List<Tool> tools) throws KctException;
	
	public abstract ToolModelView getToolModelsView(Tool tool) throws KctException;

	public abstract List<Accessory> getToolAccesories(ToolModelView toolModelView) throws KctToolException, KctUserException;
	
	public abstract List<Accessory> getToolAccesories(Tool tool) throws KctUserException, KctToolException;
	
	public abstract ToolFeaturesStatus getToolFeaturesStatus(ToolModelView toolModelView) throws KctUserException, KctToolException;
	
	public abstract ToolFeaturesStatus getToolFeaturesStatus(Tool tool) throws KctUserException, KctToolException;
	
}
