/*
 * Picks the tool service implementation for a service type.
 */
package com.dranolix.mobile.app.service.tool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.tool.ToolService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class ToolServiceFactory {

	public static ToolService create(ServiceType serviceType, MainContext mainContext, KctConnector kctConnector, boolean debugFlag) {
		ToolService toolService = null;
		switch (serviceType) {
		// TEST uses the real implementation. Any type not listed leaves the result null, and a
		// null serviceType makes the switch throw NullPointerException.
		case TEST:
		case REAL:
			toolService = new ToolBusinessService(mainContext, kctConnector, debugFlag);
			break;
		case MOCK:
			toolService = new ToolMockService(mainContext, kctConnector, debugFlag);
			break;
		}
		return toolService;
	}
}
