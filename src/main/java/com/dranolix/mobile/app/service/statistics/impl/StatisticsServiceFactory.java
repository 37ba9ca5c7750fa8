/*
 * Chooses the statistics implementation for a service type: MOCK gives the null-returning mock,
 * while TEST and REAL both give the connector-backed business service.
 */
package com.dranolix.mobile.app.service.statistics.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.statistics.StatisticsService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class StatisticsServiceFactory {


    public static StatisticsService create(final ServiceType serviceType, final MainContext mainContext, final KctConnector kctConnector, final boolean isDebugMode) {
        switch (serviceType) {
            case MOCK:
                return new StatisticsMockService(mainContext, kctConnector, isDebugMode);
            case TEST:
            case REAL:
                return new StatisticsBusinessService(mainContext, kctConnector, isDebugMode);
        }

        // Reached only for a type not listed above; a null serviceType throws in the switch
        // instead.
        return null;
    }
}
