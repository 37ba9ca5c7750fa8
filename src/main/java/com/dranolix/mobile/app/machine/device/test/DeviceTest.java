package com.dranolix.mobile.app.machine.device.test;

/**
 * Every implementation here returns false when the device has no test support, so false means
 * either a failed test or no support.
 */
public interface DeviceTest {

    /**
     * Test the movements for assembly
     *
     * @return true if the movements for assembly is done, otherwise false
     * @throws Exception if any error
     */
    boolean testMovementsForAssembly() throws Exception;

    /**
     * Test the movements for certification
     *
     * @return true if the movements for certification is done, otherwise false
     * @throws Exception if any error
     */
    boolean testMovementsForCertification() throws Exception;

    /**
     * Test spindle active
     *
     * @param status : true if spindle must start
     * @return true if the spindle is launched
     * @throws Exception if any error
     */
    boolean testSpindleActive(boolean status) throws Exception;
}
