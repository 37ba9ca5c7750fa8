/*
 * Each call to create returns a new LocalizationBusinessService; outside this package, this is the
 * way to obtain one.
 */
package com.dranolix.mobile.app.service.localization.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.localization.LocalizationService;

public class LocalizationServiceFactory {

    public static LocalizationService create(MainContext mainContext, boolean debugMode){
        return new LocalizationBusinessService(mainContext, debugMode);
    }
}
