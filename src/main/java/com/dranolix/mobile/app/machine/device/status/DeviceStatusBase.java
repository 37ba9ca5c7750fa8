/*
 * Abstract root that joins the shared DeviceCommon helpers to the DeviceStatus contract for
 * concrete statuses.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.mobile.app.machine.device.common.DeviceCommon;

public abstract class DeviceStatusBase
        extends DeviceCommon
        implements DeviceStatus {

    protected DeviceStatusBase() {
    }
}
