/*
 * Builds the url service for a service type. Every listed type yields the same business
 * implementation, bound to the given context and connector.
 */
package com.dranolix.mobile.app.service.utilurls.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class UtilUrlsServiceFactory {

    public static UtilUrlsService create(ServiceType serviceType,
                                         MainContext contextParam, KctConnector kctConnectorPar, boolean debugEnabled) {

        UtilUrlsService retVal = null;

        // A type without a case leaves the result null, and a null serviceType makes the switch
        // throw a NullPointerException.
        switch (serviceType) {

            case MOCK:
            case TEST:
            case REAL:
                retVal=  new UtilUrlsBussinessService(contextParam,kctConnectorPar, debugEnabled);
                break;


        }


        return retVal;

    }
}
