/*
 * Picks the tool model service implementation for a service type and builds it with the given
 * context, connector and debug flag.
 */
package com.dranolix.mobile.app.service.toolmodel.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.toolmodel.ToolModelService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class ToolModelServiceFactory {

    public static ToolModelService create(ServiceType serviceType, MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        ToolModelService toolModelService;
        switch (serviceType) {
            // REAL and TEST both get the business service, matching its getServiceType, which
            // reports REAL in either case.
            case REAL:
            case TEST:
                toolModelService = new ToolModelBusinessService(mainContext, kctConnector, isDebugMode);
                break;
            case MOCK:
                toolModelService = new ToolModelMockService(mainContext, kctConnector, isDebugMode);
                break;
            default:
                // Any other type yields null, so callers must check the result.
                toolModelService = null;
        }
        return toolModelService;
    }
}
