package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ProfileToolContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the profile tool context implementation from the api type.
 */
public class ProfileToolFactoryContext {

    /**
     * Method that creates the right ProfileToolContext according to the KctApiType
     * @param apitype
     * @return the ProfileToolContext for the given api type
     */
    public static ProfileToolContext create(KctApiType apitype){
        KctLog.d("Create ProfileToolContext");
        switch (apitype){
            case MOCK: return new ProfileToolContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new ProfileToolContextReal(apitype);
            default: return new ProfileToolContextReal(apitype);
        }
    }
}
