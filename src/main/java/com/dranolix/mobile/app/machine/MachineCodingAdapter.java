/*
 * Exposes the machine code table to callers as static helpers: BI codes, model codes and
 * descriptions come straight from MachineVariant lookups, while the Bluetooth and Wi-Fi prefix
 * methods first ask MachineConnectionMapping whether the variant supports that link and only then
 * return its BI code. RC variants reach the table either through its RC column or by enum constant
 * name, depending on the method.
 */
package com.dranolix.mobile.app.machine;

import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class MachineCodingAdapter {
	public static String getBICode(SdkwMachineVariant machineVariant) {
		return MachineVariant.getBICode(machineVariant);
	}

	public static String getKctModelCode(SdkwMachineVariant machineVariant) {
		return MachineVariant.getKctModelCode(machineVariant);
	}

	/**
	 * A null list gives an empty result. Variants with no table row return a null code and are
	 * dropped rather than added.
	 */
	public static List<String> getKctModelCodes(List<SdkwMachineVariant> machineVariants) {
		List<String> codes = new ArrayList<>();
		if (machineVariants != null) {
			for (SdkwMachineVariant machineVariant : machineVariants) {
				String code = getKctModelCode(machineVariant);
				if (code != null)
					codes.add(code);
			}
		}

		return codes;
	}

	public static String getDescription(SdkwMachineVariant machineVariant) {
		return MachineVariant.getDescription(machineVariant);
	}

	/**
	 * Either classic BT or BT_BLE support yields the BI code. For example, M1000StdClean gives
	 * BI1000 and M1001StdClean gives BI1001, while M007StdClean, which lists only WIFI, gives
	 * null.
	 */
	public static String getBtPrefix(SdkwMachineVariant machineVariant) {
		if (MachineConnectionMapping.isSupportedConnection(machineVariant, RemoteDeviceConnectionType.BT))
			return getBICode(machineVariant);
		else if (MachineConnectionMapping.isSupportedConnection(machineVariant, RemoteDeviceConnectionType.BT_BLE))
			return getBICode(machineVariant);
		return null;
	}

	public static String getBtPrefix(RCMachineVariant machineVariant) {
		return getBtPrefix(MachineVariant.getSdkwMachineVariant(machineVariant));
	}

	public static String getWifiSSIDPrefix(SdkwMachineVariant machineVariant) {
		if (MachineConnectionMapping.isSupportedConnection(machineVariant, RemoteDeviceConnectionType.WIFI))
			return getBICode(machineVariant);
		return null;
	}

	public static String getWifiSSIDPrefix(RCMachineVariant machineVariant) {
		// Converts by constant name with valueOf, unlike getBtPrefix(RCMachineVariant), which goes
		// through the table's RC column.
		return getWifiSSIDPrefix(SdkwMachineVariant.valueOf(machineVariant.name()));
	}

	public static String getDescription(RCMachineVariant machineVariant) {
		return getDescription(SdkwMachineVariant.valueOf(machineVariant.name()));
	}

	public static String getBICode(RCMachineVariant machineVariant) {
		return MachineVariant.getBICode(machineVariant);
	}

	public static SdkwMachineVariant getSdkwMachineVariantFromBICode(String biCode) {
		return MachineVariant.getSdkwMachineVariantFromBICode(biCode);
	}
}
