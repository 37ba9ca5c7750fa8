/*
 * Status the factory builds for M1000 on a mock connection; it ignores its actuator and never
 * reports an emergency.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.lib.actuator.Actuator;

public class DeviceStatusM1000Mock
        extends DeviceStatusBluetoothBase
        implements DeviceStatus {

    protected DeviceStatusM1000Mock(Actuator actuator) {
        super(actuator);
    }

    @Override
    public boolean isEmergency() throws Exception {
        return false;
    }

}
