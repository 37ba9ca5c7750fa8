/*
 * Handles place lookups by passing each search to a LocalizationContextReal built in the
 * constructor, and logs a debug line before each call. There are two kinds of search: one by
 * free-text query and address fields, one by latitude and longitude strings. Results and any
 * LocalizationException go back to the caller unchanged. The class keeps no data of its own, so
 * deleteSavedData and invalidateCache do nothing.
 */
package com.dranolix.mobile.app.service.localization.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.localization.LocalizationBean;
import com.dranolix.mobile.app.localization.LocalizationContext;
import com.dranolix.mobile.app.localization.exception.LocalizationException;
import com.dranolix.mobile.app.localization.impl.LocalizationContextReal;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.localization.LocalizationService;

import java.util.List;

public class LocalizationBusinessService extends ServiceBase implements LocalizationService{

    protected static final String TAG = "LocalizationService";

    /**
     * The one context that both search overloads use; it is set once in the constructor and never
     * replaced, so every call goes to the same instance.
     */
    private LocalizationContext localizationContext;

    /**
     * The constructor is protected, so code outside this package and its subclasses gets an
     * instance through LocalizationServiceFactory.create.
     */
    protected LocalizationBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
        this.localizationContext = new LocalizationContextReal();
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.ServiceBase#getServiceType()
     */
    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }


    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.localization.LocalizationService#search(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public List<LocalizationBean> search(String query, String street, String city, String country, String state, String postalcode) throws LocalizationException {
        // Both overloads log the same "search" message, so the log does not show which form was
        // called.
        logDebug(TAG, "search");
        return localizationContext.search(query, street, city, country, state, postalcode);
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.localization.LocalizationService#search(java.lang.String, java.lang.String)
     */
    @Override
    public List<LocalizationBean> search(String lat, String lon) throws LocalizationException {
        logDebug(TAG, "search");
        // Latitude and longitude are passed on as strings, with no parsing or range check in this
        // class.
        return localizationContext.search(lat, lon);
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.Service#deleteSavedData()
     */
    @Override
    public void deleteSavedData() {
        //NOTHING TO DO
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.localization.LocalizationService#invalidateCache()
     */
    @Override
    public void invalidateCache() {
        //NOTHING TO DO
    }
}
