/*
 * Builds the special USB key service for a service type through the MainContext constructors,
 * passing connector and debug flag through.
 */
package com.dranolix.mobile.app.service.special.usbkey.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.special.usbkey.SpecialUsbKeyService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class SpecialUsbKeyServiceFactory {

	public static SpecialUsbKeyService create(ServiceType serviceType,
			MainContext mainContext, KctConnector kctConnector,
			boolean isDebugMode) {
		SpecialUsbKeyBaseService ret = null;
		// REAL and TEST both give the business service. Other types return null, and a null
		// serviceType throws NullPointerException in the switch.
		switch (serviceType) {
		case REAL:
		case TEST:
			ret = new SpecialUsbKeyBusinessService(mainContext, kctConnector,
					isDebugMode);
			break;
		case MOCK:
			ret = new SpecialUsbKeyMockService(mainContext, kctConnector,
					isDebugMode);
			break;

		default:
			break;
		}

		return ret;
	}

}
