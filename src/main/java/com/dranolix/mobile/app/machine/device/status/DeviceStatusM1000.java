/*
 * Emergency status for M1000 variants, true exactly when the inherited
 * getShCommands().isShieldOpen call on the held actuator returns true.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.lib.actuator.Actuator;

public class DeviceStatusM1000
        extends DeviceStatusBluetoothBase
        implements DeviceStatus {

    protected DeviceStatusM1000(Actuator actuator) {
        super(actuator);
    }

    @Override
    public boolean isEmergency() throws Exception {
        return getShCommands().isShieldOpen(getActuator());
    }


}
