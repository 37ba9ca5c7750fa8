/*
 * Supplies data about the current machine as a JSON string through a single method.
 */
package com.dranolix.remote.service.machinedata;

public interface MachineDataProvider {
    String getMachineData();
}
