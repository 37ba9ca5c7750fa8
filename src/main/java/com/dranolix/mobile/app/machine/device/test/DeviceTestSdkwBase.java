/*
 * Abstract parent for MachineRemoteSdkw testers, with nothing beyond DeviceTestBase.
 */
package com.dranolix.mobile.app.machine.device.test;

public abstract class DeviceTestSdkwBase
        extends DeviceTestBase
        implements DeviceTest {

    protected DeviceTestSdkwBase() {
    }

}
