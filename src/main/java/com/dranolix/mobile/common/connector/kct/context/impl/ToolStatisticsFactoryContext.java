package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolStatisticsContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the tool statistics context implementation from the api type.
 */
public class ToolStatisticsFactoryContext {

    /**
     * Method that creates the right ToolStatisticsContext according to the KctApiType
     * @param apitype
     * @return the ToolStatisticsContext for the given api type
     */
    public static ToolStatisticsContext create(KctApiType apitype){
        KctLog.d("Create ToolStatisticsContext");
        switch (apitype){
            case MOCK: return new ToolStatisticsContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new ToolStatisticsContextReal(apitype);
            default: return new ToolStatisticsContextReal(apitype);
        }
    }
}
