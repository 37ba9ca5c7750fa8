/*
 * Validates a Bluetooth device address for the actuators in this package. A null device fails.
 * Otherwise the address must be six two-digit hex groups, each followed by ":" or "-" except the
 * last. For example "00:11:22:aa:BB:CC" passes and "001122AABBCC" fails. Each separator is matched
 * on its own, so mixed forms such as "00-11:22:AA:BB:CC" also pass.
 */
package com.dranolix.mobile.app.lib.actuator;

import android.bluetooth.BluetoothDevice;

import com.dranolix.mobile.app.log.Logable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActuatorCommonBluetooth {
	private Logable logable;

	protected ActuatorCommonBluetooth(Logable logable) {
		this.logable = logable;
	}

	private String getTAG() {
		return this.getClass().getSimpleName();
	}

	protected boolean checkBtDevice(BluetoothDevice bluetoothDevice) {
		boolean ret;
		if (bluetoothDevice == null) {
			logable.logDebug(this.getClass().getSimpleName(), "checkBtDevice: no bluetooth device");
			ret = false;
		} else {
			String mac = bluetoothDevice.getAddress();
			String MAC_RE = "^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$";
			Pattern p = Pattern.compile(MAC_RE);
			Matcher m = p.matcher(mac);
			ret = m.find();
			logable.logDebug(getTAG(), "checkBtDevice: bluetooth device mac [" + mac + "] ret [" + ret + "]");
		}
		return ret;
	}

}
