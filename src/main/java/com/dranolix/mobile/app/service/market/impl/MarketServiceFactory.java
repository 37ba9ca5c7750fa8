/*
 * Each call returns a new MarketBusinessService that wraps the given connector, main context and
 * debug flag, whatever ServiceType value is passed.
 */
package com.dranolix.mobile.app.service.market.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.market.MarketService;
import com.dranolix.mobile.common.connector.kct.KctConnector;

public class MarketServiceFactory {
    
        public static MarketService create(ServiceType serviceType, MainContext mainContext, KctConnector kctConnector, boolean debugMode) {
            return new MarketBusinessService(mainContext, kctConnector, debugMode);
    }
}
