/*
 * Contract each service keeps: init with an after-login flag, saved-data deletion, cache
 * invalidation, a service type and a debug flag.
 */
package com.dranolix.mobile.app.service;

public interface Service {

    void init(boolean afterLogin);

    void deleteSavedData();

    void invalidateCache();

    ServiceType getServiceType();

    boolean isDebugMode();

    void setDebugMode(boolean debug);

}
