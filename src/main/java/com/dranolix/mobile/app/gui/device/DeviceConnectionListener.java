/*
 * Callback contract a connection task uses to drive the device screen: reorder the list, report
 * the KDT result, toggle controls and the loading bar, show the target device and go to search.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.device.RemoteDeviceBean;

public interface DeviceConnectionListener {

    void updateDeviceList(RemoteDeviceBean remoteDeviceBean);

    void manageKDTReturn(RemoteDeviceBean deviceDetectedBean, KDTReturn kdtReturn);

    void enableGui(boolean b);

    void setLoadingBarVisible(boolean visible);

    void setDeviceToConnectName(String name, RemoteDeviceBean remoteDeviceBean, boolean visible);

    void goToSearchMenu();

    void updateDeviceList(boolean discovering);
}
