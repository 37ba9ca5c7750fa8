package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the tool model context implementation from the api type.
 */
public class ToolModelFactoryContext {

    /**
     * Method that creates the right ToolModelContext according to the KctApiType
     * @param apitype
     * @return the ToolModelContext for the given api type
     */
    public static ToolModelContext create(KctApiType apitype){
        KctLog.d("Create ToolModelContext");
        switch (apitype){
            case MOCK: return new ToolModelContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new ToolModelContextReal(apitype);
            default: return new ToolModelContextReal(apitype);
        }
    }
}
