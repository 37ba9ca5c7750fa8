/*
 * Completes a detected remote device bean in place from its name and returns the same bean. Null
 * or undetected beans come back unchanged. Otherwise the first matching case wins: isShRic under
 * shop-and-hotel, isShPrototype, isDeaRic under shop-and-hotel, then a generic split of the name
 * on "-". Debug logging follows the constructor flag.
 */
package com.dranolix.mobile.app.device.adapter;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineRemoteDiscoveringAdapter;
import com.dranolix.sdkw.SdkwMachineVariant;

public abstract class RemoteDeviceAdapterBase extends LogableBase implements RemoteDeviceAdapter
{
	private static final String TAG = "RemoteDeviceAdapter";

	private boolean isDebugMode = false;

	public RemoteDeviceAdapterBase(boolean isDebugMode)
	{
		this.isDebugMode = isDebugMode;
	}

	@Override
	public RemoteDeviceBean adapt(RemoteDeviceBean value, boolean isShopAndHotel)
	{
		logDebug(TAG, "adapt");
		if (value != null)
			logDebug(TAG, value.toString());
		if (value == null || !value.isDetected())
			return value;
		if (isShopAndHotel && RemoteDeviceUtil.isShRic(value))
		{
			value.setSerialNumber("new hardware");
			logDebug(TAG, "S&H adapted: " + value.toString());
			return value;			
		}
		// This case is checked whatever isShopAndHotel is, so a prototype always gets the fixed
		// serial and the M1000StdClean variant.
		if (RemoteDeviceUtil.isShPrototype(value))
		{
			value.setSerialNumber("10000000001");
			value.setMachineVariant(SdkwMachineVariant.M1000StdClean.name());
			value.setDescription(value.getName());
			logDebug(TAG, "S&H adapted: " + value.toString());
			return value;			
		} 
		if (isShopAndHotel && RemoteDeviceUtil.isDeaRic(value))
		{
			value.setSerialNumber("new hardware");
			// Only an exact two-part name is split, into name and hardware CNC version; any other
			// shape keeps the name.
			String[] detectedTypeAndSerial = value.getName().split("-");
			if (detectedTypeAndSerial.length == 2)
			{
				value.setName(detectedTypeAndSerial[0]);
				value.setHwCncVersion(detectedTypeAndSerial[1]);
			}
			logDebug(TAG, "DEA adapted: " + value.toString());
			return value;			
		} 
		String name = value.getName();
		if (name.contains("-"))
		{
			String[] detectedTypeAndSerial = name.split("-");
			// For example, "ABC-123-AKYL" gives code ABC, serial 123 and version AKYL, while
			// "ABC-123-FOO" keeps the version "none". "ABC-" splits into one part and is left
			// unchanged.
			if (detectedTypeAndSerial.length >= 2)
			{
				String type = detectedTypeAndSerial[0];
				String serial = detectedTypeAndSerial[1];
				String hwCncVersion = "none";
				if (detectedTypeAndSerial.length > 2 && detectedTypeAndSerial[2].equals("AKYL"))
					hwCncVersion = detectedTypeAndSerial[2];
				
				value.setCode(type);
				value.setSerialNumber(serial);
				value.setHwCncVersion(hwCncVersion);
				// An existing description is kept; the serial only fills an empty one.
				if (value.getDescription() == null)
					value.setDescription(value.getSerialNumber());

				// The lookup gets the bean after code and serial are set; a null variant leaves
				// the previous one.
				SdkwMachineVariant machineVariant = MachineRemoteDiscoveringAdapter.getMachineVariant(value);
				if (machineVariant != null)
					value.setMachineVariant(machineVariant.name());
			}
		}
		else
		{
			value.setSerialNumber("none");
			if (value.getDescription() == null)
				value.setDescription(value.getSerialNumber());
		}
		logDebug(TAG, "adapted: " + value.toString());
		return value;
	}

	@Override
	protected boolean isDebugMode()
	{
		return isDebugMode;
	}
}
