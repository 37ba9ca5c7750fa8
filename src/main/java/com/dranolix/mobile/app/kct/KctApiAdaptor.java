/*
 * Maps the app's service type to the connector API type: REAL to PRODUCTION, TEST to STAGING, MOCK
 * to MOCK.
 */
package com.dranolix.mobile.app.kct;

import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;

public class KctApiAdaptor {

    public static KctApiType getKctApi(ServiceType serviceType) {

        switch (serviceType) {

            case REAL:
                return KctApiType.PRODUCTION;

            case TEST:
                return KctApiType.STAGING;

            case MOCK:
                return KctApiType.MOCK;

            // Any other value falls back to PRODUCTION; a null serviceType throws
            // NullPointerException at the switch.
            default:
                return KctApiType.PRODUCTION;

        }

    }

}
