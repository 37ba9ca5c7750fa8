/*
 * Creates a new BatteryBusinessService on every call; the factory keeps no instance, so each
 * caller gets its own.
 */
package com.dranolix.mobile.app.service.battery.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.battery.BatteryService;

public class BatteryBusinessServiceFactory {

    public static BatteryService create(MainContext mainContext, boolean debugMode) {
        return new BatteryBusinessService(mainContext, debugMode);
    }
}
