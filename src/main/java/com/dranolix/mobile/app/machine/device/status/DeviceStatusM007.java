/*
 * Status for machines the factory sees as MachineRemoteSdkw; isEmergency always returns false.
 */
package com.dranolix.mobile.app.machine.device.status;

public class DeviceStatusM007
        extends DeviceStatusSdkwBase
        implements DeviceStatus {

    protected DeviceStatusM007() {
    }

    @Override
    public boolean isEmergency() throws Exception {
        return false;
    }

}
