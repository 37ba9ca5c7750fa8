/*
 * Callbacks for a device list: take a new list, request an update, and record whether scanning
 * already ran.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.device.RemoteDeviceBean;

import java.util.List;

public interface DevicesDiscoveringListener {

    void 	refreshDeviceList(List<RemoteDeviceBean> deviceList);

    void 	updateDeviceList(boolean forceRefresh);

    void setAlreadyScanned(boolean alreadyScanned);
}
