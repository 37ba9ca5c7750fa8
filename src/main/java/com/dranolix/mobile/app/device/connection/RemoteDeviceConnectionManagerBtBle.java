/*
 * A Bluetooth Low Energy manager that keeps all of its parent's Bluetooth steps unchanged and
 * declares only a constructor.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;

public class RemoteDeviceConnectionManagerBtBle extends RemoteDeviceConnectionManagerBt
{
	protected RemoteDeviceConnectionManagerBtBle(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, boolean isDebugMode)
	{
		super(mainContext, remoteDeviceBean, isDebugMode);
	}
}
