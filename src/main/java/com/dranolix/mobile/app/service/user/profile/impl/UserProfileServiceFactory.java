/*
 * Builds the profile service that matches the requested service type, all sharing the given
 * context, connector and debug flag.
 */
package com.dranolix.mobile.app.service.user.profile.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class UserProfileServiceFactory {

	public static UserProfileService create(final ServiceType serviceType,
			final MainContext mainContext, final KctConnector kctConnector,
			boolean isDebugModeParam) {
		// Stays null if the type matches no case, and null is then returned; a null serviceType
		// throws NullPointerException at the switch.
		UserProfileBaseService userLoadService = null;

		switch (serviceType) {
		// TEST gets the same business service as REAL.
		case TEST:
            userLoadService = new UserProfileBusinessService(mainContext, kctConnector,
                    isDebugModeParam);
			break;
		case MOCK:
			userLoadService = new UserProfileMockService(mainContext,
					kctConnector, isDebugModeParam);
			break;
		case REAL:
			userLoadService = new UserProfileBusinessService(mainContext,
					kctConnector, isDebugModeParam);
			break;
		}

		return userLoadService;
	}

}
