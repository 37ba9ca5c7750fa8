/*
 * Declares the Wi-Fi operations on top of ConnectionService: enabling and state checks, connect
 * and disconnect, and read-outs of the current network's SSID, addresses, netmask and signal
 * level.
 */
package com.dranolix.mobile.app.service.connection.wifi;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.connection.ConnectionService;

public interface WifiService extends ConnectionService {

    boolean isConnected();
    boolean enableWifi();
    int getSignalLevelPercentage();
    boolean connect(RemoteDeviceBean remoteDeviceBean);
    @Override
    boolean isEnabled();
    String getIpAddress();
    boolean isValidSsid();
    String getGatewayIpAddress();
    String getSsid();
    String getSubnetNetMask();
    String getHintIp();
    String getMacAddress();
    boolean disconnect();

}
