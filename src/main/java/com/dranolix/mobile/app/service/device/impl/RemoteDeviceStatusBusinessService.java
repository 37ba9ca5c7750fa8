/*
 * Concrete status service that forwards each reported device state to the shared main context and
 * reports REAL as its service type.
 */
package com.dranolix.mobile.app.service.device.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;

public class RemoteDeviceStatusBusinessService extends RemoteDeviceStatusBaseService {
  public RemoteDeviceStatusBusinessService(MainContext mainContext, boolean debugMode) {
    super(mainContext, debugMode);
  }

  @Override
  public void notifyStatus(RemoteDeviceStatus remoteDeviceStatus) {
    // Nothing is filtered or deduplicated here; a repeated state is passed on as is.
    mainContext.updateMachineStatus(remoteDeviceStatus);
  }

  @Override
  public ServiceType getServiceType() {
    return ServiceType.REAL;
  }
}
