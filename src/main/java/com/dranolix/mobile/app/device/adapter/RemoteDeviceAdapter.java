package com.dranolix.mobile.app.device.adapter;

import com.dranolix.mobile.app.device.RemoteDeviceBean;

/**
 * Completes a remote device bean with the data derived from its detected name.
 */
public interface RemoteDeviceAdapter
{
	/**
	 * Fills in the given bean from its detected name; isShopAndHotel turns on the S&H and DEA
	 * handling.
	 */
	public RemoteDeviceBean adapt(RemoteDeviceBean remoteDeviceBean, boolean isShopAndHotel);
}
