/*
 * Callback interface: an implementation receives an SdkwMachineEvent and answers with one of the
 * SdkwMachineEventReturn values.
 */
package com.dranolix.sdkw;

public interface SdkwMachineEventHandler {
	public SdkwMachineEventReturn processEvent(SdkwMachineEvent e);
}
