package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.KeyComparativeContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the key comparative context implementation from the api type.
 */
public class KeyComparativeFactoryContext {

    /**
     * Method that creates the right KeyComparativeContext according to the KctApiType
     * @param apitype
     * @return the KeyComparativeContext for the given api type
     */
    public static KeyComparativeContext create(KctApiType apitype){
        KctLog.d("Create KeyComparativeContext");
        switch (apitype){
            case MOCK: return new KeyComparativeContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new KeyComparativeContextReal(apitype);
            default: return new KeyComparativeContextReal(apitype);
        }
    }
}
