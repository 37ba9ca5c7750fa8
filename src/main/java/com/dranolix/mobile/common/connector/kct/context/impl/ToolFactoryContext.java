package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the tool context implementation from the api type.
 */
public class ToolFactoryContext {

    /**
     * Method that creates the right ToolContext according to the KctApiType
     * @param apitype
     * @return the ToolContext for the given api type
     */
    public static ToolContext create(KctApiType apitype){
        KctLog.d("Create ToolContext");
        switch (apitype){
            case MOCK: return new ToolContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new ToolContextReal(apitype);
            default: return new ToolContextReal(apitype);
        }
    }
}
