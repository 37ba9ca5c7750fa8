/*
 * The Wi-Fi variant uses the shared name-based completion unchanged.
 */
package com.dranolix.mobile.app.device.adapter;

public class RemoteDeviceAdapterWifi extends RemoteDeviceAdapterBase
{
	public RemoteDeviceAdapterWifi(boolean isDebugMode)
	{
		super(isDebugMode);
	}
}
