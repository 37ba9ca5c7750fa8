/*
 * Enumerates the four connection states that notifyStatus can report.
 */
package com.dranolix.mobile.app.service.device;

public enum RemoteDeviceStatus {
  CONNECTED,
  NOT_CONNECTED,
  IN_CONNECTION,
  NO_SIGNAL
}
