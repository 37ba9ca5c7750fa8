/*
 * Status built for M1001 on a mock connection; the actuator passed in, null from the factory, is
 * never read.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.lib.actuator.Actuator;

public class DeviceStatusM1001Mock
        extends DeviceStatusBluetoothBase
        implements DeviceStatus {


    public DeviceStatusM1001Mock(Actuator actuator) {
        super(actuator);
    }

    @Override
    public boolean isEmergency() throws Exception {
        return false;
    }

}
