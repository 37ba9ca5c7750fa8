/*
 * Service contract with a single operation that reports a remote device's connection state.
 */
package com.dranolix.mobile.app.service.device;

import com.dranolix.mobile.app.service.Service;

public interface RemoteDeviceStatusService extends Service {

    public abstract void notifyStatus(RemoteDeviceStatus remoteDeviceStatus);
}
