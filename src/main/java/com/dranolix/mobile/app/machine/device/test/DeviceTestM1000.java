/*
 * Runs assembly, certification and spindle tests on an M1000 by forwarding each call, with the
 * held actuator, to the matching method of the inherited getShCommands() helper and returning its
 * result; exceptions from it propagate.
 */
package com.dranolix.mobile.app.machine.device.test;

import com.dranolix.lib.actuator.Actuator;

public class DeviceTestM1000
        extends DeviceTestBluetoothBase
        implements DeviceTest {


    protected DeviceTestM1000(Actuator actuator) {
        super(actuator);
    }

    @Override
    public boolean testSpindleActive(boolean status) throws Exception {
        return getShCommands().testSpindleActive(getActuator(), status);
    }

    @Override
    public boolean testMovementsForCertification() throws Exception {
        return getShCommands().testMovementsForCertification(getActuator());
    }

    @Override
    public boolean testMovementsForAssembly() throws Exception {
        return getShCommands().testMovementsForAssembly(getActuator());
    }

}
