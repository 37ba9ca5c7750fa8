/*
 * Picks the profile-tool implementation for a service type and returns it as the interface.
 */
package com.dranolix.mobile.app.service.profiletool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class ProfileToolServiceFactory {

    public static ProfileToolService create(ServiceType serviceType, MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        ProfileToolBaseService service = null;
        
        switch (serviceType) {
            case REAL:
            // TEST falls through to REAL and gets the business implementation.
            case TEST:
                service = new ProfileToolBusinessService(mainContext, kctConnector, isDebugMode);
                break;
            case MOCK:
                service = new ProfileToolMockService(mainContext, kctConnector, isDebugMode);
                break;
            // Any other type leaves the service null, and null is what the caller receives.
            default:
                break;
        }
        
        return service;
    }
}
