/*
 * Gives the M1001 the same three tests as the M1000: each method passes the held actuator, plus
 * the spindle flag where given, to the same-named getShCommands() method and returns its boolean,
 * letting exceptions through.
 */
package com.dranolix.mobile.app.machine.device.test;

import com.dranolix.lib.actuator.Actuator;

public class DeviceTestM1001
        extends DeviceTestBluetoothBase
        implements DeviceTest {


    protected DeviceTestM1001(Actuator actuator) {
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
