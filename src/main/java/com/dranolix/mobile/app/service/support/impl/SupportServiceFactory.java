/*
 * Builds the support service. The serviceType argument is never read, so every call returns a new
 * SupportBusinessService wired to the given context, connector and debug flag.
 */
package com.dranolix.mobile.app.service.support.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.support.SupportService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class SupportServiceFactory {

    public static SupportService create(ServiceType serviceType, final MainContext mainContext, final KctConnector kctConnector,
                                        final boolean enableDebug) {

        return new SupportBusinessService(mainContext, kctConnector, enableDebug);
    }

}
