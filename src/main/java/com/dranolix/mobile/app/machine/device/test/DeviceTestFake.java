/*
 * Fallback tester whose three checks all return false without touching any machine, so callers see
 * every test as not done.
 */
package com.dranolix.mobile.app.machine.device.test;

public class DeviceTestFake implements DeviceTest {

    protected DeviceTestFake() {
    }

    @Override
    public boolean testMovementsForAssembly() throws Exception {
        return false;
    }

    @Override
    public boolean testMovementsForCertification() throws Exception {
        return false;
    }

    @Override
    public boolean testSpindleActive(boolean status) throws Exception {
        return false;
    }
}
