package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the user profile context implementation from the api type.
 */
public class UserProfileFactoryContext {

    /**
     * Method that creates the right UserProfileContext according to the KctApiType
     * @param apitype
     * @return the UserProfileContext for the given api type
     */
    public static UserProfileContext create(KctApiType apitype){
        KctLog.d("Create UserProfileContext");
        switch (apitype){
            case MOCK: return new UserProfileContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new UserProfileContextReal(apitype);
            default: return new UserProfileContextReal(apitype);
        }
    }
}
