package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.MarketContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the market context implementation from the api type.
 */
public class MarketFactoryContext {

    /**
     * Method that creates the right MarketContext according to the KctApiType
     * @param apitype
     * @return the MarketContext for the given api type
     */
    public static MarketContext create(KctApiType apitype){
        KctLog.d("Create MarketContext");
        switch (apitype){
            // No mock exists for this context, so MOCK gets the real one too.
            case MOCK:
            case STAGING:
            case PRODUCTION: return new MarketContextReal(apitype);
            default: return new MarketContextReal(apitype);
        }
    }
}
