/*
 * Applies the base WIFI checks unchanged, passing only the debug flag.
 */
package com.dranolix.mobile.app.device.validator;

public class RemoteDeviceValidatorWifi extends RemoteDeviceValidatorBase  {

    public RemoteDeviceValidatorWifi(boolean isDebugMode) {
        super(isDebugMode);
    }
}
