/*
 * Single table linking each machine in the SDK enum to its RC enum counterpart, model code, BI
 * code, display description and the connection types it can use. The single-value lookups scan
 * values() in order and return the first matching row, so the static methods act as
 * column-to-column mappings for the adapter classes. A miss yields null, except description, which
 * yields an empty string, and supported connections, which yield an empty list.
 */
package com.dranolix.mobile.app.machine;

import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MachineVariant {
	/**
	 * Row columns in order are SDK variant, RC variant, model code, BI code, description and
	 * connection types. The first three rows have no RC counterpart. M994StdClean and M998StdClean
	 * list no connection type, so neither gets a Bluetooth or Wi-Fi prefix.
	 */
	M994StdClean(SdkwMachineVariant.M994StdClean, null, "994", "BI994", "994",new RemoteDeviceConnectionType[0]),
	M998StdClean(SdkwMachineVariant.M998StdClean, null, "ninja_vortex", "BI998", "Ninja Vortex",new RemoteDeviceConnectionType[0]),
	M007StdClean(SdkwMachineVariant.M007StdClean, null, "007_console", "BI1007", "007",
			new RemoteDeviceConnectionType[] { RemoteDeviceConnectionType.WIFI }),
	/**
	 * Order within a connection array only affects the list order returned by
	 * getSupportedConnection.
	 */
	M1000StdClean(SdkwMachineVariant.M1000StdClean, RCMachineVariant.M1000StdClean, "994_gymkana", "BI1000", "Gymkana",
			new RemoteDeviceConnectionType[] { RemoteDeviceConnectionType.BT,RemoteDeviceConnectionType.BT_MOCK,RemoteDeviceConnectionType.BT_BLE }),
	M1001StdClean(SdkwMachineVariant.M1001StdClean, RCMachineVariant.M1001StdClean, "messenger",
            "BI1001", "Messenger",
            new RemoteDeviceConnectionType[]{RemoteDeviceConnectionType.BT_BLE,RemoteDeviceConnectionType.BT,RemoteDeviceConnectionType.BT_BLE_MOCK});

	private final SdkwMachineVariant sdkwMachineVariant;
	private final RCMachineVariant rcMachineVariant;
	private final String kctModelCode;
	private final String biCode;
	private final String description;
	private final RemoteDeviceConnectionType[] supportedConnectionTypes;

	MachineVariant(SdkwMachineVariant sdkwMachineVariant, RCMachineVariant rcMachineVariant, String kctModelCode,
			String biCode, String description, RemoteDeviceConnectionType[] supportedConnectionTypes) {
		this.sdkwMachineVariant = sdkwMachineVariant;
		this.rcMachineVariant = rcMachineVariant;
		this.kctModelCode = kctModelCode;
		this.biCode = biCode;
		this.description = description;
		this.supportedConnectionTypes = supportedConnectionTypes;
	}

	public SdkwMachineVariant getSdkwMachineVariant() {
		return sdkwMachineVariant;
	}

	public RCMachineVariant getRcMachineVariant() {
		return rcMachineVariant;
	}

	public String getKctModelCode() {
		return kctModelCode;
	}

	public String getBiCode() {
		return biCode;
	}

	public String getDescription() {
		return description;
	}

	public RemoteDeviceConnectionType[] getSupportedConnectionTypes() {
		return supportedConnectionTypes;
	}

	/**
	 * Every row has a non-null SDK variant, so a null argument falls through to null.
	 */
	public static String getBICode(SdkwMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant == mv.getSdkwMachineVariant())
				return mv.getBiCode();
		}

		return null;
	}

	/**
	 * The null check matters because three rows hold a null RC variant. Without it, a null
	 * argument would match M994StdClean and return BI994.
	 */
	public static String getBICode(RCMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant != null && machineVariant == mv.getRcMachineVariant())
				return mv.getBiCode();
		}

		return null;
	}

	public static String getKctModelCode(SdkwMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant == mv.getSdkwMachineVariant())
				return mv.getKctModelCode();
		}

		return null;
	}

	/**
	 * equals is called on the row's code, so a null or unknown code just returns null.
	 */
	public static SdkwMachineVariant getSdkwMachineVariantFromKctModelCode(String kctModelCode) {
		for (MachineVariant mv : values()) {
			if (mv.getKctModelCode().equals(kctModelCode))
				return mv.getSdkwMachineVariant();
		}

		return null;
	}

	/**
	 * A miss gives an empty string rather than null.
	 */
	public static String getDescription(SdkwMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant == mv.getSdkwMachineVariant())
				return mv.getDescription();
		}
		return "";
	}

	/**
	 * BI codes are matched exactly. The discovering adapter builds its argument as BI plus the
	 * stripped device name.
	 */
	public static SdkwMachineVariant getSdkwMachineVariantFromBICode(String biCode) {
		for (MachineVariant mv : values()) {
			if (mv.getBiCode().equals(biCode))
				return mv.getSdkwMachineVariant();
		}

		return null;
	}

	public static SdkwMachineVariant getSdkwMachineVariant(RCMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant != null && machineVariant == mv.getRcMachineVariant())
				return mv.getSdkwMachineVariant();
		}

		return null;
	}

	public static RCMachineVariant getRcMachineVariant(SdkwMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant == mv.getSdkwMachineVariant())
				return mv.getRcMachineVariant();
		}

		return null;
	}

	/**
	 * A hit returns a fixed-size list from Arrays.asList over the row's array. A miss returns a
	 * new empty ArrayList.
	 */
	public static List<RemoteDeviceConnectionType> getSupportedConnection(SdkwMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant == mv.getSdkwMachineVariant())
				return Arrays.asList(mv.getSupportedConnectionTypes());
		}
		return new ArrayList<RemoteDeviceConnectionType>();
	}

	public static MachineVariant getMachineVariant(SdkwMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant == mv.getSdkwMachineVariant())
				return mv;
		}
		return null;
	}

	public static MachineVariant getMachineVariant(RCMachineVariant machineVariant) {
		for (MachineVariant mv : values()) {
			if (machineVariant != null && machineVariant == mv.getRcMachineVariant())
				return mv;
		}
		return null;
	}

	/**
	 * Keeps table order. For example, BT_BLE gives M1000StdClean and M1001StdClean, WIFI gives
	 * only M007StdClean, and BT_MOCK gives only M1000StdClean.
	 */
	public static List<MachineVariant> getMachineVariantBySupportedConnection(RemoteDeviceConnectionType connectionType) {
		List<MachineVariant> variantList = new ArrayList<>();
		for (MachineVariant mv : values()) {
			if (isSupportedConnection(mv, connectionType)) {
				variantList.add(mv);
			}
		}

		return variantList;
	}

	public static List<SdkwMachineVariant> getSdkwMachineVariantBySupportedConnection(RemoteDeviceConnectionType connectionType) {
		List<SdkwMachineVariant> variantList = new ArrayList<>();
		for (MachineVariant mv : values()) {
			if (isSupportedConnection(mv, connectionType)) {
				variantList.add(mv.getSdkwMachineVariant());
			}
		}

		return variantList;
	}

	/**
	 * Compares by identity over the row's array, so a row with an empty array supports nothing.
	 */
	public static boolean isSupportedConnection(MachineVariant machineVariant, RemoteDeviceConnectionType connectionType) {
		RemoteDeviceConnectionType[] supportedConnections = machineVariant.getSupportedConnectionTypes();
		for (RemoteDeviceConnectionType type : supportedConnections) {
			if (type == connectionType)
				return true;
		}
		return false;
	}

	/**
	 * Resolves the row for the SDK variant first, then checks its connection array.
	 */
	public static boolean isSupportedConnection(SdkwMachineVariant machineVariant,
			RemoteDeviceConnectionType connectionType) {
		MachineVariant mv = getMachineVariant(machineVariant);
		return isSupportedConnection(mv, connectionType);
	}
}
