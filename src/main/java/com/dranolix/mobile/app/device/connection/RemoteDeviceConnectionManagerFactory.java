/*
 * Picks the connection manager for a device from its connection type, with separate maintenance
 * managers for the Bluetooth types.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;

public class RemoteDeviceConnectionManagerFactory {

	public static RemoteDeviceConnectionManager create(MainContext mainContext ,RemoteDeviceBean remoteDeviceBean, boolean isMaintenance , boolean isDebugMode){
		// Only BT and BT_BLE have maintenance managers; for any other type the maintenance flag is
		// ignored and the normal mapping applies, so a WIFI device in maintenance still gets the
		// WiFi manager.
		if(isMaintenance){
			switch (remoteDeviceBean.getConnectionType()) {
			case BT: return new RemoteDeviceConnectionManagerBtManteinance(mainContext,remoteDeviceBean, isDebugMode);
			case BT_BLE:return new RemoteDeviceConnectionManagerBtBleManteinance(mainContext,remoteDeviceBean, isDebugMode);
			default: break;
			}
		}	
			return create(mainContext,remoteDeviceBean, isDebugMode);
	}
	
	public static RemoteDeviceConnectionManager create(MainContext mainContext ,RemoteDeviceBean remoteDeviceBean, boolean isDebugMode){
		switch (remoteDeviceBean.getConnectionType()) {
		case BT: return new RemoteDeviceConnectionManagerBt(mainContext,remoteDeviceBean,isDebugMode);
		case BT_BLE:return new RemoteDeviceConnectionManagerBtBle(mainContext,remoteDeviceBean, isDebugMode);
		case WIFI: return new RemoteDeviceConnectionManagerWifi(mainContext,remoteDeviceBean, isDebugMode);
		case FAKE: return new RemoteDeviceConnectionManagerFake(mainContext,remoteDeviceBean, isDebugMode);
		// Both mock types share one mock manager; a type with no case, such as USB, returns null,
		// so callers must handle a missing manager.
		case BT_BLE_MOCK:
		case BT_MOCK:return new RemoteDeviceConnectionManagerBtMock(mainContext,remoteDeviceBean, isDebugMode);
		default: return null;
		}
	}
}
