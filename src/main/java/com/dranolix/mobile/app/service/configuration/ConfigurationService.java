/*
 * Declares the operations of a service that keeps a list of configured remote devices and one
 * current device. It lets callers query, add, remove and select devices, and save or load that
 * configuration from storage.
 */
package com.dranolix.mobile.app.service.configuration;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.service.Service;

import java.util.List;

public interface ConfigurationService extends Service {

    List<RemoteDeviceBean> getConfiguredPhysicalDevices();

    List<RemoteDeviceBean> getConfiguredPhysicalDevice(RemoteDeviceConnectionType remoteDeviceConnectionType);

    RemoteDeviceBean getCurrentRemoteDevice();

    /**
     * The AndSave methods change the configuration in memory and persist it in one call.
     */
    void setCurrentRemoteDeviceAndSave(RemoteDeviceBean remoteDeviceBean);

    void deleteRemoteDeviceAndSave(RemoteDeviceBean remoteDeviceBean);

    void addRemoteDeviceAndSave(RemoteDeviceBean remoteDeviceBean);

    boolean needLogin(RemoteDeviceBean remoteDeviceBean);

    boolean isCurrentRemoteConnectionType(RemoteDeviceConnectionType remoteDeviceConnectionType);

    boolean exist(RemoteDeviceBean remoteDeviceBean);

    void saveRemoteDeviceConfiguration();

    void loadRemoteDeviceConfiguration();

}
