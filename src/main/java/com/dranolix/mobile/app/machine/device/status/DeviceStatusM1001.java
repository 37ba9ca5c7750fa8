/*
 * Emergency status for M1001 variants, passing the held actuator to the inherited isShieldOpen
 * query and returning its answer unchanged.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.lib.actuator.Actuator;

public class DeviceStatusM1001
        extends DeviceStatusBluetoothBase
        implements DeviceStatus {

    protected DeviceStatusM1001(Actuator actuator) {
        super(actuator);
    }

    @Override
    public boolean isEmergency() throws Exception {
        return getShCommands().isShieldOpen(getActuator());
    }


}
