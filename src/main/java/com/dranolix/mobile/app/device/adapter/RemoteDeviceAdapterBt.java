/*
 * Uses the shared name-based completion and adds an overload taking BLE advertising structures,
 * which do not change the returned bean.
 */
package com.dranolix.mobile.app.device.adapter;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;

import java.util.List;

public class RemoteDeviceAdapterBt extends RemoteDeviceAdapterBase
{
	public RemoteDeviceAdapterBt(boolean isDebugMode)
	{
		super(isDebugMode);
	}

	public RemoteDeviceBean adapt(RemoteDeviceBean value, boolean isShopAndHotel, List<ADStructure> structures)
	{
		RemoteDeviceBean remoteDeviceBean = adapt(value, isShopAndHotel);
		if (structures != null)
		{
			structures.size();
		}
		return remoteDeviceBean;
	}
}
