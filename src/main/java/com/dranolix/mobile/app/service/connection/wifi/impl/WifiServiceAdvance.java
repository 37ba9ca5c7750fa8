/*
 * Scans for Wi-Fi networks, maps them to device beans, and connects the phone to a device's
 * network. startDiscovery registers a receiver and starts a scan; the receiver stores the results
 * and clears the discovering flag. getAllDetectedDevices polls that flag before converting the
 * scan results. Each scanned SSID is mapped through inherited helpers or the configured devices of
 * ConfigurationService, and the connected network is added when valid. connect builds a WPA-PSK
 * configuration, adds or updates it, enables and reconnects, then confirms the SSID and supplicant
 * state. stopDiscovery unregisters the receiver and must follow startDiscovery.
 */
package com.dranolix.mobile.app.service.connection.wifi.impl;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;
import com.dranolix.mobile.app.service.configuration.ConfigurationService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class WifiServiceAdvance extends WifiServiceSimple {

    private ConfigurationService configurationService;
    /**
     * Written by startDiscovery (reset to empty), by the receiver and by getAllDiscoveredDevices
     * (replaced with fresh results). Only the last of these reads it back.
     */
    private List<ScanResult> wifiDeviceDiscovered;


    /**
     * Acts only while the discovering flag is set and clears it on the first results broadcast.
     * Later broadcasts are therefore ignored until the next startDiscovery, though the receiver
     * stays registered until stopDiscovery.
     */
    private BroadcastReceiver dicoveringReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    if (isDiscovering()) {
                        wifiDeviceDiscovered = wifiManager.getScanResults();
                        for (ScanResult scan : wifiDeviceDiscovered) {
                            Log.d("BroadcastReceiver", "WIFI = action [" + action + "] name [" + scan.SSID + "]");
                        }
                        setDiscovering(false);
                    }
                }
            }

        }
    };


    public WifiServiceAdvance(MainContext mainContext, RemoteDeviceValidator validator, RemoteDeviceAdapter adapter,
                              ConfigurationService configurationService, boolean debugMode) {
        super(mainContext, validator, adapter, debugMode);
        this.configurationService = configurationService;
    }

    @Override
    public List<RemoteDeviceBean> getAllDiscoveredDevices() {
        return getAllDiscoveredDevices(false);
    }

    /**
     * Rebuilds the inherited result list on every call and reads scan results straight from the
     * manager, not from the receiver's copy. For each scanned SSID, the inherited SSID lookup is
     * tried first and the configured-device list second; SSIDs matching neither are left out.
     */
    @Override
    public List<RemoteDeviceBean> getAllDiscoveredDevices(boolean updateNeeded) {
        wifiRemoteDevice = new ArrayList<>();
        wifiDeviceDiscovered = getAvailableWifiScanResults();
        // When the scan gives null or nothing, only the currently connected network can end up in
        // the list.
        if (wifiDeviceDiscovered!=null && wifiDeviceDiscovered.size()>0) {
            for (ScanResult sc : wifiDeviceDiscovered) {
                RemoteDeviceBean bean = getRemoteDeviceFromSsid(sc.SSID, "0.0.0.1", updateNeeded);
                if (bean == null) {
                    bean = getRemoteDeviceFromConfiguredList(sc.SSID);
                }
                if (bean != null) {
                    wifiRemoteDevice.add(bean);
                }
            }
        }

        // Unlike the scanned beans handled here, this bean must also pass the validator before it
        // is added.
        RemoteDeviceBean remoteDeviceFromConnectedSsid = getRemoteDeviceFromSsid(updateNeeded);
        if (remoteDeviceFromConnectedSsid!=null && validator.isValid(remoteDeviceFromConnectedSsid, updateNeeded)) {
            // Duplicates are found by name, not equals. For example, a scanned bean named Cam1 and
            // a connected bean named Cam1 yield a single entry, the scanned one.
            boolean alreadyPresent = false;
            for (RemoteDeviceBean bean : wifiRemoteDevice){
                if (remoteDeviceFromConnectedSsid.getName().equals(bean.getName())) {
                    alreadyPresent = true;
                    break;
                }
            }
            if (!alreadyPresent) {
                wifiRemoteDevice.add(remoteDeviceFromConnectedSsid);
            }

        }

        return wifiRemoteDevice;
    }

    /**
     * Returns the first configured Wi-Fi device whose stored SSID equals the scanned one exactly,
     * or null if there is none. Devices with no stored SSID are skipped.
     */
    private RemoteDeviceBean getRemoteDeviceFromConfiguredList(String ssid) {
        for (RemoteDeviceBean bean : configurationService.getConfiguredPhysicalDevice(RemoteDeviceConnectionType.WIFI)) {
            if (bean.getWifiSsid()!=null && bean.getWifiSsid().equals(ssid)) {
                return bean;
            }
        }
        return null;
    }

    private List<ScanResult> getAvailableWifiScanResults() {
        return wifiManager.getScanResults();
    }


    /**
     * With discovery on, this blocks the calling thread and checks the flag once a second. An
     * interrupt is swallowed and the wait goes on. The wait ends only when the flag turns false:
     * through the receiver, through stopDiscovery, or at once if startDiscovery could not start a
     * scan.
     */
    @Override
    public List<RemoteDeviceBean> getAllDetectedDevices(boolean discovery) {

        if (discovery) {
            startDiscovery();
            while (this.isDiscovering()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                showToastDebug("Waiting discovering end...");
            }
            showToastDebug("Discovering end");
        }

        return getAllDiscoveredDevices();
    }


    /**
     * The receiver is registered on the MainContext activity before any check, so stopDiscovery is
     * needed even when the scan fails. The flag is cleared first so that a missing Wi-Fi or a
     * rejected startScan leaves it false. Wi-Fi is switched on if it is off.
     */
    @Override
    public void startDiscovery() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        wifiDeviceDiscovered = new ArrayList<>();
        MainContext.getInstance().getActivity().registerReceiver(dicoveringReceiver, filter);
        setDiscovering(false);

        if (checkWifi()) {
            if (!isEnabled()) {
                enableWifi();
            }
            Log.d(getClass().getSimpleName(), "Wifi start discovery");
            if (wifiManager.startScan()) {
                setDiscovering(true);
            }
        } else {
            Log.e(getClass().getSimpleName(), "Wifi not supported");
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered; that exception is swallowed,
     * so repeated calls do not fail. Clearing the flag also ends any wait in
     * getAllDetectedDevices.
     */
    @Override
    public void stopDiscovery() {
        try {
            MainContext.getInstance().getActivity().unregisterReceiver(dicoveringReceiver);
        } catch (Exception e) {
            //eat it
        }
        setDiscovering(false);
    }


    public WifiInfo getActiveConnection() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Returns false for a null bean or a missing password. Otherwise it reconfigures only when
     * permission is held and the phone is off the device's SSID or has the address 0.0.0.0. Every
     * other case, including missing permission, is reported as already connected and returns true.
     */
    @Override
    public boolean connect(RemoteDeviceBean remoteDeviceBean) {


        Log.d(getClass().getSimpleName(), "Wifi connecting...");

        boolean isConnected = false;

        if (remoteDeviceBean==null) {
            return false;
        }
        String remotePassword = getRemotePasswordFromDevice(remoteDeviceBean);
        if (remotePassword==null) {
            LogListener.logMessage(Level.WARNING, "connessione: psw =null");
            return false;
        }

        String ssidRemote = getRemoteSsidFromDevice(remoteDeviceBean);

        Log.d(getClass().getSimpleName(), "Wifi current is [" + getSsid() + "] with ip [" + getIpAddress() + "]");

        if (PermissionUtil.checkIfAlreadyhavePermission() &&
                (getSsid() == null || !getSsid().equals(ssidRemote) || getIpAddress().equals("0.0.0.0"))) {

            Log.d(getClass().getSimpleName(), "forzo disconnessione");

            // Drops any forced network binding and the current association before the new
            // configuration is applied.
            unforceNetwork();
            disconnect();

            Log.d(getClass().getSimpleName(), "preparo la configurazione");

            WifiConfiguration wifiConfiguration = getRemoteWifiConfiguration(ssidRemote, remotePassword);
            int netId;
            // The existence check also copies the saved networkId into the configuration.
            // updateNetwork needs that id to find the saved entry to change.
            if (existRemoteWifiConfiguration(wifiConfiguration)) {
                Log.d(getClass().getSimpleName(), "Se la configurazione e' già presente la aggiorno");
                netId = wifiManager.updateNetwork(wifiConfiguration);
            } else {
                Log.d(getClass().getSimpleName(), "aggiungo configurazione");
                netId = wifiManager.addNetwork(wifiConfiguration);
            }
            Log.d(getClass().getSimpleName(), "controllo se netId!=-1");

            // -1 is the failure value WifiManager returns from addNetwork and updateNetwork.
            if (netId != -1) {

                Log.d(getClass().getSimpleName(), "abilito la rete");

                // Passing true also disables the other saved networks, so the system joins only
                // this one.
                isConnected = wifiManager.enableNetwork(netId, true);

                if (isConnected) {
                    Log.d(getClass().getSimpleName(), "connetto");
                    // The fixed one-second pause is the only wait before the SSID is read back. If
                    // association takes longer, the SSID check below fails and the result is
                    // false.
                    isConnected = wifiManager.reconnect();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                if (isConnected) {

                    Log.d(getClass().getSimpleName(), "connesso e controllo se ssid e' corretta");

                    isConnected = (getSsid() != null && getSsid().equals(ssidRemote));

                    if (isConnected) {
                        Log.d(getClass().getSimpleName(), "ssid uguale");
                        // The supplicant state is mapped to a DetailedState, and only CONNECTED
                        // counts as success. A matching SSID still in an earlier state gives
                        // false.
                        NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(getActiveConnection().getSupplicantState());
                        Log.d(getClass().getSimpleName(), "Stato connessione 1: " + detailedState.name());
                        if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                            Log.d(getClass().getSimpleName(), "Stato connessione 2: " + detailedState.name());
                            Log.d(getClass().getSimpleName(), "Wifi connected");
                            Log.d(getClass().getSimpleName(), "Wifi current is [" + getSsid() + "] with ip [" + getIpAddress() + "] gateway=[" + getGatewayIpAddress() + "]");

                            // For beans marked as detected, the device's IP is set to the gateway
                            // address of the network just joined.
                            if (remoteDeviceBean.isDetected()) {
                                remoteDeviceBean.setIpAddress(getGatewayIpAddress());
                            }

                        } else {
                            isConnected = false;
                        }
                    } else {

                        Log.d(getClass().getSimpleName(), "Wifi not connected");

                    }

                }
            } else {
                LogListener.logMessage(Level.WARNING, "Wifi error, network id = -1");

                Log.d(getClass().getSimpleName(), "Wifi error network id is -1");
            }
        } else {
            // Already on the device's SSID with a real address, so nothing is reconfigured.
            isConnected = true;
            if (remoteDeviceBean.isDetected()) {
                remoteDeviceBean.setIpAddress(getGatewayIpAddress());
            }
            Log.d(getClass().getSimpleName(), "Wifi already connected");
        }

        Log.d(getClass().getSimpleName(), "fine connect restituisco "+isConnected);

        return isConnected;
    }

    /**
     * Both SSID and key are wrapped in double quotes, the form WifiConfiguration uses for text
     * values: an SSID Cam1 is stored as "Cam1" with quotes. TKIP and CCMP together with the WPA
     * and RSN protocols let the entry match both WPA and WPA2 access points.
     */
    private WifiConfiguration getRemoteWifiConfiguration(String remoteSsid, String remotePassword) {

        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        wifiConfiguration.SSID = "\"" + remoteSsid + "\"";
        wifiConfiguration.preSharedKey = "\"" + remotePassword + "\"";
        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

        return wifiConfiguration;
    }

    /**
     * Needs ACCESS_FINE_LOCATION to read saved networks; without it the method returns false, so
     * connect always adds a new entry. Both SSIDs compared are in the quoted form. On a match, the
     * saved networkId is written into the given configuration as a side effect.
     */
    private boolean existRemoteWifiConfiguration(WifiConfiguration remoteWifiConfiguration) {
        boolean exist = false;

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();

            for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                if (wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals(remoteWifiConfiguration.SSID)) {
                    remoteWifiConfiguration.networkId = wifiConfiguration.networkId;
                    exist = true;
                    break;
                }

            }
        }

        return exist;
    }



}
