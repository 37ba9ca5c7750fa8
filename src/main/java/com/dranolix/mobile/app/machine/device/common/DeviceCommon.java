/*
 * Gives device-access subclasses one way to pick the command set for the current machine variant.
 * The variant is read on each call from the global main context's machine remote.
 */
package com.dranolix.mobile.app.machine.device.common;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShCommands;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000.ShM1000Commands;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001.ShM1001Commands;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public abstract class DeviceCommon {

	
	protected final ShCommands getShCommands() {
		RCMachineVariant variant = MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getRCMachineVariant();
		// Returns null when no variant is set, and through the default branch for any variant
		// other than the two listed.
		if (variant == null) {
			return null;
		}
		switch (variant) {
		case M1000StdClean:
			return ShM1000Commands.getInstance();
		case M1001StdClean:
			return ShM1001Commands.getInstance();
		default:
			return null;
		}
	}
}
