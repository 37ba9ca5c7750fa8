/*
 * Single-query contract a machine status helper implements: whether an emergency holds.
 */
package com.dranolix.mobile.app.machine.device.status;

public interface DeviceStatus {

    boolean isEmergency() throws Exception;
}
