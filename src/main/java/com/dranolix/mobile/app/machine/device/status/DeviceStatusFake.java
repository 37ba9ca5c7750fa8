/*
 * Fallback status that reports no emergency for every machine the factory cannot match.
 */
package com.dranolix.mobile.app.machine.device.status;

public class DeviceStatusFake implements DeviceStatus {

    protected DeviceStatusFake() {
    }

    @Override
    public boolean isEmergency() throws Exception {
        return false;
    }
}
