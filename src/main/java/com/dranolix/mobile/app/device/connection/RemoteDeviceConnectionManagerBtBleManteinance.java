/*
 * Declares only a constructor that passes its arguments to
 * RemoteDeviceConnectionManagerBtManteinance, adding no behavior of its own.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;

public class RemoteDeviceConnectionManagerBtBleManteinance extends RemoteDeviceConnectionManagerBtManteinance
{
	protected RemoteDeviceConnectionManagerBtBleManteinance(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, boolean isDebugMode)
	{
		super(mainContext, remoteDeviceBean, isDebugMode);
	}
}
