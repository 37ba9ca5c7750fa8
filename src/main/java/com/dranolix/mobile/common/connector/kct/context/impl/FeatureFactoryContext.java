package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.FeatureContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the feature context implementation from the api type.
 */
public class FeatureFactoryContext {

    /**
     * Method that creates the right FeatureContext according to the KctApiType
     * @param apitype
     * @return the FeatureContext for the given api type
     */
    public static FeatureContext create(KctApiType apitype){
        KctLog.d("Create FeatureContext");
        switch (apitype){
            case MOCK: return new FeatureContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new FeatureContextReal(apitype);
            default: return new FeatureContextReal(apitype);
        }
    }
}
