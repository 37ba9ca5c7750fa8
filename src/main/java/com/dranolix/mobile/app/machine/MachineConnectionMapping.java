/*
 * Connection-oriented view over the MachineVariant table, with every method delegating to it:
 * which link types a variant supports, whether it supports a given one, and which variants support
 * a given type, listed in table order.
 */
package com.dranolix.mobile.app.machine;

import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.List;

public class MachineConnectionMapping {
	public static List<RemoteDeviceConnectionType> getSupportedConnection(SdkwMachineVariant machineVariant) {
		return MachineVariant.getSupportedConnection(machineVariant);
	}

	public static boolean isSupportedConnection(SdkwMachineVariant machineVariant,
			RemoteDeviceConnectionType connectionType) {
		return MachineVariant.isSupportedConnection(machineVariant, connectionType);
	}

	public static List<SdkwMachineVariant> getVariantBySupportedConnection(RemoteDeviceConnectionType connectionType) {
		return MachineVariant.getSdkwMachineVariantBySupportedConnection(connectionType);
	}
}
