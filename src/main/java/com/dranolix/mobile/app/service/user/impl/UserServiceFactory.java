/*
 * Builds the user service for a service type: MOCK gives UserMockService, while REAL and TEST
 * share UserBusinessService, the only one that takes the ParamService.
 */
package com.dranolix.mobile.app.service.user.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class UserServiceFactory {

	public static UserService create(ServiceType serviceType, MainContext context, KctConnector kctConnector, ParamService paramService, boolean debug) {
		UserService service = null;
		// A type with no case here returns null.
		switch(serviceType) {
		case MOCK:
			service = new UserMockService(context, kctConnector, debug);
			break;
        case REAL:
        case TEST:
        	service = new UserBusinessService(context, kctConnector, paramService, debug); 
        	break;
		}		
		return service;
	}
}
