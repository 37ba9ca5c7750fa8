/*
 * Base for remote device status services: it fixes the log tag and leaves notifyStatus to
 * subclasses.
 */
package com.dranolix.mobile.app.service.device.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatusService;

public abstract class RemoteDeviceStatusBaseService extends ServiceBase implements RemoteDeviceStatusService {
  private static final String TAG = "RemoteDeviceStatusService";

  protected RemoteDeviceStatusBaseService(MainContext mainContext, boolean debugMode) {
    super(mainContext, debugMode);
  }

  /**
   * This service holds no cache or saved data, so both cleanup hooks do nothing.
   */
  @Override
  public void invalidateCache() {
    ;
  }

  @Override
  public void deleteSavedData() {
    ;
  }


  @Override
  protected String getTAG() {
    return TAG;
  }

}
