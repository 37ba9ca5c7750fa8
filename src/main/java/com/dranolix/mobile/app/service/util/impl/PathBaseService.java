/*
 * Shared base for path services: it supplies the logging tag and gives the cache and saved-data
 * hooks from the service contract empty bodies. Subclasses supply getLogBasePath and the service
 * type.
 */
package com.dranolix.mobile.app.service.util.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.util.PathService;

public abstract class PathBaseService extends ServiceBase implements PathService {

    private static final String TAG = "PathService";

    protected PathBaseService(MainContext context, boolean debugEnabled) {
        super(context, debugEnabled);
    }


    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void invalidateCache() {

    }

    @Override
    public void deleteSavedData() {

    }

}
