/*
 * Holds the actuator a Bluetooth status subclass queries through, fixed at construction and read
 * back through the protected getter.
 */
package com.dranolix.mobile.app.machine.device.status;

import com.dranolix.lib.actuator.Actuator;

public abstract class DeviceStatusBluetoothBase
        extends DeviceStatusBase
        implements DeviceStatus {
    private Actuator actuator;

    protected DeviceStatusBluetoothBase(Actuator actuator) {
        this.actuator = actuator;
    }

    protected Actuator getActuator() {
        return actuator;
    }
}
