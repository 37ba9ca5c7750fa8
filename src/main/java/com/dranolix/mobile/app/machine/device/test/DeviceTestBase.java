/*
 * Abstract root joining the shared DeviceCommon helpers to the DeviceTest contract for concrete
 * testers.
 */
package com.dranolix.mobile.app.machine.device.test;

import com.dranolix.mobile.app.machine.device.common.DeviceCommon;

public abstract class DeviceTestBase
        extends DeviceCommon
        implements DeviceTest {

    protected DeviceTestBase() {
    }

}
