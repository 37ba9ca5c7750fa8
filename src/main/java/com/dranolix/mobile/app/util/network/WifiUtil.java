/*
 * Decides whether the phone's current Wi-Fi network is one that the remote-device adapter and
 * validator accept as a machine. It builds a Wi-Fi device bean from the network's SSID and passes
 * it through both.
 */
package com.dranolix.mobile.app.util.network;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapterWifi;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidatorWifi;

public class WifiUtil {
	
	public static boolean isConnectedToKLMachineWifi() {
		MainContext mainContext = MainContext.getInstance();
		WifiManager wifiManager = (WifiManager) mainContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// Only a completed supplicant association is examined; any other state returns false.
		if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
			// getSSID wraps the name in double quotes when it decodes as UTF-8, so the quotes are
			// stripped before it becomes the bean name.
			String ssid = wifiInfo.getSSID().replaceAll("\"", "");
			RemoteDeviceAdapter adapter = new RemoteDeviceAdapterWifi(mainContext.isDebug());
			RemoteDeviceBean bean = new RemoteDeviceBean(RemoteDeviceConnectionType.WIFI);
			bean.setName(ssid);
			bean.setIpAddress("0.0.0.1");
			bean = adapter.adapt(bean, false);
			// The validator is consulted only when adapting set a machine variant; otherwise the
			// result is false.
			if(bean.getMachineVariant() != null) {
				RemoteDeviceValidatorWifi validator = new RemoteDeviceValidatorWifi(mainContext.isDebug());
				return validator.isValid(bean, false);
			}
		}
		return false;
	}

}
