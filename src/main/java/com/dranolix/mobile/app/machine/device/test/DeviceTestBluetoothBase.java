/*
 * Keeps the actuator that Bluetooth test subclasses hand to every command they send, set once at
 * construction.
 */
package com.dranolix.mobile.app.machine.device.test;

import com.dranolix.lib.actuator.Actuator;

public abstract class DeviceTestBluetoothBase
        extends DeviceTestBase
        implements DeviceTest {
    private Actuator actuator;

    protected DeviceTestBluetoothBase(Actuator actuator) {
        this.actuator = actuator;
    }

    protected Actuator getActuator() {
        return actuator;
    }

}
