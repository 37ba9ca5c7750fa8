/*
 * Base class for version news services: it supplies the logging tag and makes deleteSavedData and
 * invalidateCache do nothing. The news methods and getServiceType are left to subclasses.
 */
package com.dranolix.mobile.app.service.news.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.news.VersionNewsService;

/**
 * Version News Base service
 *
 */
public abstract class VersionNewsBaseService extends ServiceBase implements VersionNewsService {

    /**
     * Returned by getTAG, so subclasses that log through getTAG() use this tag.
     */
    private static final String TAG = "VersionNewsService";

    protected VersionNewsBaseService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }


    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.Service#deleteSavedData()
     */
    @Override
    public void deleteSavedData() {
        //NOTHING TO DO
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.Service#invalidateCache()
     */
    @Override
    public void invalidateCache() {
        //NOTHING TO DO
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
