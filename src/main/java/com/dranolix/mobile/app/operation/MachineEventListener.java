/*
 * Callback through which machine events from the sdkw layer reach a listener.
 */
package com.dranolix.mobile.app.operation;

import com.dranolix.sdkw.SdkwMachineEvent;

public interface MachineEventListener {
	public void notifyMachineEvent(SdkwMachineEvent aMachineEvent);
}
