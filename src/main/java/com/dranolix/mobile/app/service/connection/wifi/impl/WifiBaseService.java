/*
 * Base class for the Wi-Fi services. It supplies the WifiManager that subclasses use, either
 * looked up from the application context or handed in by the caller. It also fixes the log tag and
 * gives the cache and saved-data hooks empty bodies.
 */
package com.dranolix.mobile.app.service.connection.wifi.impl;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;
import com.dranolix.mobile.app.service.connection.common.ConnectionServiceBase;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;

public abstract class WifiBaseService extends ConnectionServiceBase implements WifiService {

    private static final String TAG = "WifiService";

    /**
     * Shared with subclasses, which make every Wi-Fi call through it.
     */
    protected WifiManager wifiManager;

    public WifiBaseService(MainContext mainContext, RemoteDeviceValidator validator,
                           RemoteDeviceAdapter adapter, boolean debugMode) {
        super(mainContext, validator, adapter, debugMode);
        // The lookup goes through the application context rather than the activity, so the manager
        // is not tied to an activity's lifetime.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Takes the manager from the caller instead of looking it up; every other argument goes to the
     * superclass unchanged.
     */
    public WifiBaseService(MainContext mainContext, WifiManager wifiManager, RemoteDeviceValidator validator,
                           RemoteDeviceAdapter adapter, boolean debugMode) {
        super(mainContext, validator, adapter, debugMode);
        this.wifiManager = wifiManager;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Both hooks are empty, so calling them on a Wi-Fi service has no effect.
     */
    @Override
    public void deleteSavedData() {}

    @Override
    public void invalidateCache() {}

}
