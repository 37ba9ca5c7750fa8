/*
 * Picks the feature service implementation that matches a ServiceType.
 */
package com.dranolix.mobile.app.service.feature.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.feature.FeatureService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class FeatureServiceFactory {

    public static FeatureService create(final ServiceType serviceType, final MainContext mainContext, final KctConnector kctConnector, boolean debug) {
        FeatureBaseService service = null;
        // REAL and TEST both get the business service and MOCK gets the stub. Any other constant
        // leaves null. A null serviceType throws NullPointerException, because switching on a null
        // enum does.
        switch (serviceType) {
            case REAL:
            case TEST:
                service = new FeatureBusinessService(mainContext, kctConnector, debug);
                break;
            case MOCK:
                service = new FeatureMockService(mainContext, kctConnector, debug);
                break;
        }
        return service;
    }

}
