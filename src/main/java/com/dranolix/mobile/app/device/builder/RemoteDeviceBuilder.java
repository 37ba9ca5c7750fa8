/*
 * Creates remote device beans: a blank Wi-Fi bean on port 4444, or a bean filled from an Android
 * BluetoothDevice's address, bond state, name and type.
 */
package com.dranolix.mobile.app.device.builder;

import android.bluetooth.BluetoothDevice;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;

public class RemoteDeviceBuilder
{
	public static RemoteDeviceBean createEmptyRemoteDeviceWifi()
	{
		RemoteDeviceBean remoteDeviceBean = new RemoteDeviceBean(RemoteDeviceConnectionType.WIFI);
		remoteDeviceBean.setName("");
		remoteDeviceBean.setIpAddress("");
		remoteDeviceBean.setPort(4444);
		return remoteDeviceBean;
	}

	public static RemoteDeviceBean build(BluetoothDevice bluetoothDevice, RemoteDeviceConnectionType connectionType)
	{
		RemoteDeviceBean remoteDeviceBean = null;
		// A null device yields null rather than an empty bean, so callers must check the result.
		// Paired is true only for BOND_BONDED.
		if (bluetoothDevice != null)
		{
			remoteDeviceBean = new RemoteDeviceBean(connectionType);
			remoteDeviceBean.setMacAddress(bluetoothDevice.getAddress());
			remoteDeviceBean.setBondState(bluetoothDevice.getBondState());
			remoteDeviceBean.setName(bluetoothDevice.getName());
			remoteDeviceBean.setType(bluetoothDevice.getType());
			remoteDeviceBean.setPaired(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED);
		}
		return remoteDeviceBean;
	}
}
