package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.WholesalerContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the wholesaler context implementation from the api type.
 */
public class WholesalerFactoryContext {

    /**
     * Method that creates the right WholesalerContext according to the KctApiType
     * @param apitype
     * @return the WholesalerContext for the given api type
     */
    public static WholesalerContext create(KctApiType apitype){
        KctLog.d("Create WholesalerContext");
        switch (apitype){
            case MOCK: return new WholesalerContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new WholesalerContextReal(apitype);
            default: return new WholesalerContextReal(apitype);
        }
    }
}
