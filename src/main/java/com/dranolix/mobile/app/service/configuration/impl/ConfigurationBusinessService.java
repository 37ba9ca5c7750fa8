/*
 * Concrete configuration service for the REAL service type; it takes all device storage from its
 * base class and leaves the cache and saved-data hooks empty.
 */
package com.dranolix.mobile.app.service.configuration.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;

public class ConfigurationBusinessService extends ConfigurationBaseService {

    public ConfigurationBusinessService(MainContext context, boolean enabledDebug) {
        super(context, enabledDebug);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {

    }

    @Override
    public void deleteSavedData() {

    }
}
