/*
 * Declares what a connection technology offers: turning it on, running discovery, listing
 * discovered or detected devices, and tracking a current device. It also receives a device status
 * service and toggles debug output.
 */
package com.dranolix.mobile.app.service.connection;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatusService;

import java.util.List;

public interface ConnectionService extends Service {

    boolean isEnabled();

    boolean enable();

    boolean isDiscovering();

    void startDiscovery();

    void stopDiscovery();

    List<RemoteDeviceBean> getAllDiscoveredDevices();

    List<RemoteDeviceBean> getAllDiscoveredDevices(boolean maskKeyline140);

    List<RemoteDeviceBean> getAllDetectedDevices(boolean maskKeyline140);

    /**
     * Detected-device query with an extra justConfigured flag beside the masking flag.
     */
    List<RemoteDeviceBean> getAllDetectedDevices(boolean justConfigured, boolean maskKeyline140);

    void setRemoteDeviceStatusService(RemoteDeviceStatusService remoteDeviceStatusService);

    void setCurrentDeviceBean(RemoteDeviceBean currentDeviceBean);

    RemoteDeviceBean getCurrentDeviceBean();

    void removeCurrentDeviceBean();

    boolean isDebug();

    void enableDebug(boolean enable);
}
