/*
 * Tester for MachineRemoteSdkw machines; it declares no constructor, so Java supplies a public
 * no-argument one, and each test returns false.
 */
package com.dranolix.mobile.app.machine.device.test;

public class DeviceTestM007
        extends DeviceTestSdkwBase
        implements DeviceTest {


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
