package com.dranolix.mobile.app.service.battery.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.battery.BatteryLevelEnum;
import com.dranolix.mobile.app.service.battery.BatteryService;

/**
 * Reads the phone's battery from the sticky ACTION_BATTERY_CHANGED broadcast on every call. It
 * keeps no cache and no saved data.
 */
public class BatteryBusinessService extends ServiceBase implements BatteryService {

    private static final String TAG = "BatteryService";

    public BatteryBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    /**
     * A phone on a charger is in no danger, and so is one whose battery state is unknown.
     * Otherwise the level follows the charge percentage.
     */
    @Override
    public BatteryLevelEnum getBatteryDangerLevel() {
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            logDebug(TAG, "battery state not available");
            return BatteryLevelEnum.BATTERY_NO_DANGER;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        if (plugged != 0 || level < 0 || scale <= 0) {
            return BatteryLevelEnum.BATTERY_NO_DANGER;
        }
        int percentage = level * 100 / scale;
        BatteryLevelEnum danger = BatteryLevelEnum.getByPercentage(percentage);
        logDebug(TAG, "battery " + percentage + "% : " + danger);
        return danger;
    }

    @Override
    protected String getTAG() {
        return TAG;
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
