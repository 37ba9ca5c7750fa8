/*
 * Common base for services that stores the debug flag and either a MainContext or a bare Android
 * Context. It offers shortcuts from the main context to the main services, the current machine
 * context and that context's services. Subclasses must supply a tag, a service type and saved-data
 * deletion, while init does nothing by default.
 */
package com.dranolix.mobile.app.service;

import android.content.Context;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.log.LogableBase;

public abstract class ServiceBase extends LogableBase implements Service {
    protected MainContext mainContext;
    private Context context;
    private boolean isDebugMode;

    protected ServiceBase(MainContext mainContext, boolean isDebugMode) {
        this.mainContext = mainContext;
        this.isDebugMode = isDebugMode;
    }

    /**
     * Context-only mode: mainContext stays null, so getContext still works, but getMainServices
     * and getMachineContext would throw NullPointerException.
     */
    protected ServiceBase(Context context, boolean isDebugMode) {
        this.mainContext = null;
        this.context = context;
        this.isDebugMode = isDebugMode;
    }

    protected abstract String getTAG();

    @Override
    public boolean isDebugMode() {
        return isDebugMode;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        this.isDebugMode = debugMode;
    }

    @Override
    public void init(boolean afterLogin) {

    }

    /**
     * Prefers the main context's Context whenever a main context exists, so a value from
     * setContext is used only in context-only mode.
     */
    protected Context getContext() {
        return this.mainContext != null ? this.mainContext.getContext() : this.context;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected MainServices getMainServices() {
        return mainContext.getMainServices();
    }

    protected MachineContext getMachineContext() {
        return mainContext.getCurrentMachineContext();
    }

    protected MachineServices getMachineServices() {
        MachineContext machineContext = getMachineContext();
        // Returns null when no machine context is current, instead of failing.
        return machineContext != null ? machineContext.getServices() : null;
    }

    @Override
    public abstract ServiceType getServiceType();

    @Override
    public abstract void deleteSavedData();
}
