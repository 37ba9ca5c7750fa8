/*
 * Infers a machine variant from a discovered device's connection name, falling back to the variant
 * name stored on the device.
 */
package com.dranolix.mobile.app.machine;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.sdkw.SdkwMachineVariant;

public class MachineRemoteDiscoveringAdapter {
	/**
	 * Permette di recuperare la macchina dal nome del dispositivo
	 */
	private static SdkwMachineVariant getMachineVariantByDeviceConnectionName(String machineName) {
		SdkwMachineVariant machine = null;
		if (machineName != null && (machineName.startsWith("B") || machineName.startsWith("BI") || machineName.startsWith("M"))) {
			// replaceAll drops every M, BI and B in the name, not only the prefix, and then only
			// the text before the first dash is kept. For example, BI1007-x3 becomes 1007.
			String machineStripped =
					machineName.replaceAll("M", "").replaceAll("BI", "").replaceAll("B", "");
			if (machineStripped.contains("-"))
				machineStripped = machineStripped.split("-")[0];

			// The first constant whose name contains the remainder wins. 1007 is not inside
			// M007StdClean, so unless another constant contains it, the BI1007 lookup below yields
			// M007StdClean.
			for (SdkwMachineVariant mv : SdkwMachineVariant.values()) {
				if (mv.name().indexOf(machineStripped) != -1) {
					machine = mv;
					break;
				}
			}

			if (machine == null)
				machine = MachineCodingAdapter.getSdkwMachineVariantFromBICode("BI" + machineStripped);
		}

		return machine;
	}

	public static SdkwMachineVariant getMachineVariant(RemoteDeviceBean device) {
		if (device != null) {
			if (device.getName().startsWith("B") || device.getName().startsWith("BI") || device.getName().startsWith("M")) {
				SdkwMachineVariant machine = getMachineVariantByDeviceConnectionName(device.getName());
				if (machine == null && device.getMachineVariant() != null)
					machine = SdkwMachineVariant.valueOf(device.getMachineVariant());
				return machine;
			} else if (device.getName().startsWith("G")) {
				return getMachineVariantByDeviceConnectionName(device.getName());
			}
		}

		return null;
	}
}
