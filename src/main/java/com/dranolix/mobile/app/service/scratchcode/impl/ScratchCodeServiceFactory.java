/*
 * Builds the scratch code service matching a service type, passing context, connector and debug
 * flag to the chosen implementation.
 */
package com.dranolix.mobile.app.service.scratchcode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.scratchcode.ScratchCodeService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class ScratchCodeServiceFactory {

	public static ScratchCodeService create(ServiceType serviceType,
			MainContext mainContext, KctConnector kctConnector,
			boolean isDebugMode) {
		ScratchCodeBaseService ret = null;
		// REAL and TEST share the business service. Any other type leaves ret null, and a null
		// serviceType makes the switch throw NullPointerException.
		switch (serviceType) {
		case REAL:
		case TEST:
			ret = new ScratchCodeBusinessService(mainContext, kctConnector,
					isDebugMode);
			break;
		case MOCK:
			ret = new ScratchCodeMockService(mainContext, kctConnector,
					isDebugMode);
			break;

		default:
			break;
		}

		return ret;
	}
}
