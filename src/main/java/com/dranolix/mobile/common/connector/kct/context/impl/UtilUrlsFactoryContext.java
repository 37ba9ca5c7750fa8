package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the util urls context implementation from the api type.
 */
public class UtilUrlsFactoryContext {

    /**
     * Method that creates the right UtilUrlsContext according to the KctApiType
     * @param apitype
     * @return the UtilUrlsContext for the given api type
     */
    public static UtilUrlsContext create(KctApiType apitype){
        KctLog.d("Create UtilUrlsContext");
        switch (apitype){
            case MOCK: return new UtilUrlsContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new UtilUrlsContextReal(apitype);
            default: return new UtilUrlsContextReal(apitype);
        }
    }
}
