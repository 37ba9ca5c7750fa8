/*
 * Contract for preparing the phone for discovery, starting and stopping it, and listing detected
 * remote devices, optionally limited to configured ones.
 */
package com.dranolix.mobile.app.device.discovering;

import com.dranolix.mobile.app.device.RemoteDeviceBean;

import java.util.List;

public interface RemoteDeviceDiscoveringManager{

    void prepare();
    void startDiscover();
    void stopDiscover();
    boolean isDiscovering();
    List<RemoteDeviceBean> getDetectedDevice(boolean justConfigured);
    List<RemoteDeviceBean> getDetectedDevice(boolean justConfigured, boolean forceHardwareItemsChanged);

}
