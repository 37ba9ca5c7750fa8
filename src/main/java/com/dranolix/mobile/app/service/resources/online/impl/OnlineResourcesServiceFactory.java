/*
 * Creates the online-resources service; unlike the registration factory it takes no ServiceType
 * and always returns the business implementation.
 */
package com.dranolix.mobile.app.service.resources.online.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.resources.online.OnlineResourcesService;

public class OnlineResourcesServiceFactory {
    public static OnlineResourcesService create(MainContext mainContext, boolean debugMode) {
        return new OnlineResourcesBusinessService(mainContext, debugMode);
    }
}
