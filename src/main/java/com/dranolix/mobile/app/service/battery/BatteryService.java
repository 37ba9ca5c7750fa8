package com.dranolix.mobile.app.service.battery;

import com.dranolix.mobile.app.service.Service;

/**
 * The phone's battery as a danger level for long machine operations such as cutting and decoding.
 */
public interface BatteryService extends Service {

    BatteryLevelEnum getBatteryDangerLevel();
}
