/*
 * Abstract parent for statuses of MachineRemoteSdkw machines, adding no members beyond
 * DeviceStatusBase.
 */
package com.dranolix.mobile.app.machine.device.status;

public abstract class DeviceStatusSdkwBase
        extends DeviceStatusBase
        implements DeviceStatus {

    protected DeviceStatusSdkwBase() {
    }

}
