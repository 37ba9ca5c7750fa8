package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the user context implementation from the api type.
 */
public class UserFactoryContext {

    /**
     * Method that creates the right UserContext according to the KctApiType
     * @param apitype
     * @return the UserContext for the given api type
     */
    public static UserContext create(KctApiType apitype){
        KctLog.d("Create UserContext");
        switch (apitype){
            case MOCK: return new UserContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new UserContextReal(apitype);
            default: return new UserContextReal(apitype);
        }
    }
}
