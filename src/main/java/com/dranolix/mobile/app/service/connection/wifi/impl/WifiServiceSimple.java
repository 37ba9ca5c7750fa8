/*
 * Treats the phone's current OS-level Wi-Fi connection as the one remote device. It reads the
 * connected SSID and DHCP gateway, has the adapter turn them into a RemoteDeviceBean, and keeps
 * that bean only if the validator accepts it. Selecting a device in setCurrentDeviceBean snapshots
 * the connection info and calls forceNetwork, which requests a Wi-Fi network, binds the process to
 * it when its SSID matches, and registers WifiReceiver; clearing the device calls unforceNetwork
 * to drop both registrations. WifiReceiver reacts to Wi-Fi broadcasts by re-enabling Wi-Fi,
 * reconnecting to the snapshotted network and reporting status through notifyStatus.
 */
package com.dranolix.mobile.app.service.connection.wifi.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WifiServiceSimple extends WifiBaseService {

    /**
     * Connection snapshot taken when a device is selected, and null when none is. enableWifi and
     * WifiReceiver re-enable its network id, and isCorrectWifi compares its SSID.
     */
    private WifiInfo currWifiInfo;
    /**
     * Registered on the activity by forceNetwork and set back to null by unforceNetwork.
     * forceNetwork unregisters the previous instance first, so one instance at a time is kept
     * here.
     */
    private WifiReceiver wifiReceiver;
    /**
     * Set by startDiscovery and cleared by stopDiscovery. WifiReceiver also clears it on scan
     * results, but only inside its debug block.
     */
    private boolean isDiscovering = false;
    /**
     * Cached result list; null means it was never built, which makes getAllDiscoveredDevices build
     * it on first use.
     */
    protected List<RemoteDeviceBean> wifiRemoteDevice = null;
    /**
     * Fallback returned by getHintIp when no gateway address can be read.
     */
    private static final String DEFAULT_CONSOLE_IP = "192.168.1.0";
    /**
     * Kept so the callback passed to requestNetwork can be unregistered before a new one is
     * registered, or by unforceNetwork.
     */
    private ConnectivityManager.NetworkCallback networkCallback = null;


    /**
     * Both constructors only forward their arguments to WifiBaseService; wifiManager, validator
     * and adapter used below are inherited.
     */
    public WifiServiceSimple( MainContext mainContext, WifiManager wifiManager, RemoteDeviceValidator remoteDeviceValidator, RemoteDeviceAdapter remoteDeviceAdapter, boolean debug ) {
        super(mainContext, wifiManager, remoteDeviceValidator, remoteDeviceAdapter, debug);
    }

    public WifiServiceSimple( MainContext mainContext, RemoteDeviceValidator remoteDeviceValidator, RemoteDeviceAdapter remoteDeviceAdapter, boolean debug ){
        super(mainContext, remoteDeviceValidator, remoteDeviceAdapter, debug);
    }

    @Override
    public boolean enable() {
        // Goes through enableWifi, so enabling also re-creates the network callback and receiver.
        return enableWifi();
    }

    @Override
    public boolean connect( RemoteDeviceBean remoteDeviceBean ) {
        /* the connection to the wifi happens at OS level not inside the app so this method in this implementation does nothing but returning always true */
        return true;
    }

    @Override
    public String getHintIp() {
        // The gateway is tried only when Wi-Fi is on, and getGatewayIpAddress gives null unless
        // associated. For example, Wi-Fi enabled but with no network id (-1) falls through to
        // DEFAULT_CONSOLE_IP.
        String ip = null;

        if ( wifiManager.isWifiEnabled() ){
            ip = getGatewayIpAddress();
            if (ip != null) {
                return ip;
            }
        }

        ip = DEFAULT_CONSOLE_IP;

        return ip;
    }

    @Override
    public List<RemoteDeviceBean> getAllDetectedDevices( boolean forceDiscover ) {
        // forceDiscover is passed as the reset flag, with isHardwareChanged false.
        return getAllDetectedDevices( forceDiscover, false );
    }

    @Override
    public List<RemoteDeviceBean> getAllDetectedDevices( boolean reset, boolean isHardwareChanged ) {
        // Every call replaces the cache with a fresh list holding zero or one device, so
        // getAllDiscoveredDevices then returns this list.
        wifiRemoteDevice = new ArrayList<>();

        RemoteDeviceBean remoteDeviceBean = getRemoteDeviceFromSsid( isHardwareChanged );

        // This validation runs even when getRemoteDeviceFromSsid already validated the bean, and
        // it is the only check when no gateway IP was found.
        if ( remoteDeviceBean != null && validator.isValid( remoteDeviceBean, isHardwareChanged ) ){
            wifiRemoteDevice.add( remoteDeviceBean );
        }

        return wifiRemoteDevice;
    }

    @Override
    public void setCurrentDeviceBean( RemoteDeviceBean currentDeviceBean ) {
        // The old device is disconnected only when a new non-null device replaces one that is
        // detected; clearing with null leaves the connection alone.
        if ( (currentDeviceBean != null) &&
                (getCurrentDeviceBean() != null) && (getCurrentDeviceBean().isDetected()) ) {
            disconnect();
        }

        super.setCurrentDeviceBean( currentDeviceBean );

        if ( currentDeviceBean != null  ){
            // The snapshot must exist before forceNetwork, because the receiver it registers reads
            // currWifiInfo to choose the network to restore.
            currWifiInfo = wifiManager.getConnectionInfo();
            forceNetwork();

            Log.d( "WifiService", "WifiInfo network id [" + currWifiInfo.getNetworkId() + "]" );
        } else {
            // Clearing drops the snapshot and unregisters the callback and receiver, so later
            // broadcasts no longer trigger reconnects.
            currWifiInfo = null;
            unforceNetwork();
        }
    }

    @Override
    public List<RemoteDeviceBean> getAllDiscoveredDevices() {
        return this.getAllDiscoveredDevices( false );
    }

    @Override
    public List<RemoteDeviceBean> getAllDiscoveredDevices( boolean isHardwareChanged ) {
        // Lazy build: once getAllDetectedDevices has run, the cached list is returned as is, even
        // when it is empty.
        if (wifiRemoteDevice == null) {
            wifiRemoteDevice = this.getAllDetectedDevices(false, isHardwareChanged);
        }

        return wifiRemoteDevice;
    }

    @Override
    public boolean isEnabled() {
        return wifiManager.isWifiEnabled();
    }

    @Override
    public boolean isConnected() {
        if (wifiManager.isWifiEnabled() == false){
            return false;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo reports network id -1 when no configured network is associated, so an enabled
        // but idle radio counts as not connected.
        if (wifiInfo.getNetworkId() != -1) {
            return true;
        }

        return false;
    }

    @Override
    public boolean disconnect() {
        // Already disconnected counts as success; otherwise the WifiManager result is returned.
        if (isConnected()){
            return wifiManager.disconnect();
        }
        return true;
    }

    @Override
    public ServiceType getServiceType(){
        return ServiceType.REAL;
    }

    @Override
    public boolean isDiscovering(){
        return this.isDiscovering;
    }

    protected void setDiscovering(boolean isDiscovering){
        this.isDiscovering = isDiscovering;
    }

    @Override
    public void startDiscovery(){
        // Only the flag changes; no scan is started here.
        this.isDiscovering =true;
    }

    @Override
    public void stopDiscovery(){
        this.isDiscovering =false;
    }

    @Override
    public String getGatewayIpAddress(){
        String ip = null;

        if (this.isConnected()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int ipAddress = wifiManager.getDhcpInfo().gateway;
            ip = Formatter.formatIpAddress(ipAddress);

            Log.d( "WifiService", "current gateway: [" + ip + "]");
        }

        return ip;
    }

    @Override
    public String getIpAddress(){
        String ip = null;

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        int ipAddress = wifiInfo.getIpAddress();
        ip = Formatter.formatIpAddress(ipAddress);

        Log.d( "WifiService", "current ip: [" + ip + "]");

        return ip;
    }

    @Override
    public String getSubnetNetMask(){
        String value = null;

        // Null when not associated, the same rule as getGatewayIpAddress.
        if (this.isConnected()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

            value = Formatter.formatIpAddress(dhcpInfo.netmask);

            Log.d( "WifiService", "current netmask: [" + value + "]");
        }

        return value;
    }

    @Override
    public String getMacAddress(){
        String value = null;

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        value = "00:00:00:00:00:00";
        Log.d( "WifiService", "mac address: [" + value + "]");

        return value;
    }

    @Override
    public String getSsid(){
        return getCurrentSsid();
    }

    @Override
    public boolean isValidSsid(){
        // getSsid already strips quotes and trims. Android reports an unavailable SSID as a string
        // containing "unknown", so that string counts as invalid, like null.
        boolean isValidSsid = true;

        String ssid = getSsid();

        if ( ssid == null || ssid.contains("unknown") ){
            isValidSsid = false;
        }

        return isValidSsid;
    }


    /**
     * basic implementation
     * @return from 0 to 100  (max power)
     */
    @Override
    public int getSignalLevelPercentage(){
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int rssi = wifiInfo.getRssi();
        int numberOfLevels = 10;

        // With 10 levels the RSSI maps to a bucket from 0 to 9.
        int level = WifiManager.calculateSignalLevel(rssi, numberOfLevels);

        // Divides as double so the ratio is not truncated to 0 by integer division; level 7 gives
        // 0.7 * 100 = 70.
        int power = (int) ((level/(double)numberOfLevels)*100.0);

        Log.d( "WifiService", "signal percentage: [" + power + "%]");

        return power;
    }


    @Override
    public boolean enableWifi() {
        boolean res = false;

        Log.d("WifiService", "Enable wifi...");

        // The callback and receiver are dropped before Wi-Fi is toggled and re-created at the end,
        // whatever the result. Each step below runs only if the previous one succeeded.
        this.unforceNetwork();

        res = wifiManager.setWifiEnabled(true);
        if ((res) && (currWifiInfo != null)) {
            // With true as its second argument, enableNetwork also disables the other configured
            // networks, so the device reconnects to the snapshotted one.
            res = wifiManager.enableNetwork(currWifiInfo.getNetworkId(), true);
            if (res) {
                res = wifiManager.reconnect();
            }
        }

        this.forceNetwork();
        return res;
    }

    protected boolean checkWifi(){
        boolean res = false;

        // True when the system Wi-Fi service can be obtained from the application context.
        res = getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE) != null;

        return res;
    }

    protected String getRemoteSsidFromDevice( RemoteDeviceBean remoteDeviceBean ) {
        // Falls back to the device name when no Wi-Fi SSID is stored.
        String ssid = remoteDeviceBean.getWifiSsid();

        if ( ssid == null ){

            ssid = remoteDeviceBean.getName();
        }

        return ssid;
    }

    protected String getRemotePasswordFromDevice( RemoteDeviceBean remoteDeviceBean ) {
        // Falls back to the serial number when no Wi-Fi password is stored.
        String password = remoteDeviceBean.getWifiPassword();

        if ( password == null ){
            password = remoteDeviceBean.getSerialNumber();
        }

        return password;
    }

    protected RemoteDeviceBean getRemoteDeviceFromSsid( boolean isHardwareChanged ){
        // Uses the live SSID and gateway; the gateway is null when not associated, which skips
        // validation in the overload below.
        String name = getCurrentSsid();

        String ip = this.getGatewayIpAddress();

        return getRemoteDeviceFromSsid( name, ip, isHardwareChanged );
    }

    protected RemoteDeviceBean getRemoteDeviceFromSsid( String name, String ip, boolean isHardwareChanged ){

        RemoteDeviceBean remoteDeviceBean = null;

        // Without an SSID there is no device, so null is returned. Otherwise the adapter completes
        // a bean that holds only the WIFI type and the name.
        if ( name != null ){

            RemoteDeviceBean partialRemoteDeviceBean = new RemoteDeviceBean(RemoteDeviceConnectionType.WIFI);
            partialRemoteDeviceBean.setName( name );

            remoteDeviceBean = adapter.adapt( partialRemoteDeviceBean, isHardwareChanged);

            if ( ip != null ){
                remoteDeviceBean.setIpAddress( ip );
                // test before assign so you don't associate a bad IP to a good (connected) wifi
                // with a phone it's common the phone dhcp assigns ip = 0.0.0.0 after switch off its wifi (battery saving)
                if ( validator.isValid(remoteDeviceBean, isHardwareChanged) == false ){
                    remoteDeviceBean = null;
                }
            }
        }

        return remoteDeviceBean;
    }

    private String getCurrentSsid(){
        // The SSID comes from WifiInfo unless the supplicant is DISCONNECTED. A null or "unknown"
        // result falls back to the extra info of the active network, if that network is connected
        // Wi-Fi.
        String ssid = null;

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            if (wifiInfo.getSupplicantState() != SupplicantState.DISCONNECTED) {
                ssid = wifiInfo.getSSID();
            }
        }

        if (ssid == null || ssid.contains("unknown")){
            ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            Network network = connManager.getActiveNetwork();

            if (networkInfo != null && networkInfo.isConnected() && ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                ssid =networkInfo.getExtraInfo();
            }
        }

        // Android quotes UTF-8 SSIDs, so quotes are removed and the value is trimmed; "\"Home\" "
        // becomes "Home".
        if (ssid != null){
            ssid = ssid.replaceAll("\"","");
            ssid = ssid.trim();
        }

        Log.d( "WifiService", "current SSID is [" + ssid + "]");

        return ssid;
    }


    private String getCurrentSSID() {
        // Returns "" unless the supplicant state is COMPLETED, so during association it never
        // matches the SSID captured by forceNetwork.
        String ssid = "";
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            ssid =wifiInfo.getSSID().replaceAll("\"","");
        }
        return ssid;
    }

    private class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every registered action runs the same checks; the action string is only used by the
            // debug logging below.
            String action = intent.getAction();

            int state = wifiManager.getWifiState();
            // When Wi-Fi is disabled, enableWifi runs, which also unregisters this receiver and
            // registers a new one through forceNetwork.
            if (state == WifiManager.WIFI_STATE_DISABLED) {
                Log.d("WifiReceiver", "Wifi is disabled");
                enableWifi();
            }

            if (isConnected() == false){

                boolean goToReconnect = false;

                if ( currWifiInfo != null ){

                    // The live supplicant state is read here, not the snapshot taken in
                    // setCurrentDeviceBean. COMPLETED or
                    // AUTHENTICATING only asks for a reconnect. Other states report NOT_CONNECTED,
                    // re-enable the saved network and report IN_CONNECTION.
                    SupplicantState supplicantState = wifiManager.getConnectionInfo().getSupplicantState();
                    Log.d("WifiReceiver", "Supplicant = " + supplicantState.name());

                    if ( supplicantState == SupplicantState.COMPLETED || supplicantState == SupplicantState.AUTHENTICATING ) {
                        wifiManager.reconnect();
                    }else{
                        goToReconnect = true;
                        notifyStatus( RemoteDeviceStatus.NOT_CONNECTED ) ;
                    }
                } else {
                    wifiManager.reconnect();
                }

                if (goToReconnect) {

                    Log.d("WifiReceiver", "not connected. Reconnect...");

                    if (currWifiInfo != null) {

                        // try to reconnect to the last network
                        wifiManager.disconnect();
                        wifiManager.enableNetwork(currWifiInfo.getNetworkId(), true);

                        notifyStatus( RemoteDeviceStatus.IN_CONNECTION ) ;

                        wifiManager.reconnect();

                    } else {
                        wifiManager.reconnect();
                    }
                }
            }else {
                // When connected, a different SSID than the snapshot triggers a return to the
                // saved network with an IN_CONNECTION status, and a matching one reports
                // CONNECTED.
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                if (isCorrectWifi(wifiInfo) == false) {

                    // try to reconnect to the last network
                    wifiManager.disconnect();
                    // This is reached only with a snapshot, because isCorrectWifi returns true
                    // when currWifiInfo is null.
                    wifiManager.enableNetwork(currWifiInfo.getNetworkId(), true);

                    notifyStatus( RemoteDeviceStatus.IN_CONNECTION ) ;

                    wifiManager.reconnect();

                }else{
                    notifyStatus( RemoteDeviceStatus.CONNECTED ) ;
                }

            }

            // Logging only, apart from scan results clearing the discovering flag.
            if (isDebug()) {
                Log.d("WifiReceiver", "action [" + action + "]");
                Log.d("WifiReceiver", "state [" + state + "]");
                if (state == WifiManager.WIFI_STATE_DISABLING) {
                    Log.d("WifiReceiver", "WIFI_STATE_DISABLING");
                }
                if (state == WifiManager.WIFI_STATE_ENABLING) {
                    Log.d("WifiReceiver", "WIFI_STATE_ENABLING");
                }

                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    Log.d("WifiReceiver", "WIFI_STATE_ENABLED");
                }

                if (state == WifiManager.WIFI_STATE_DISABLED) {
                    Log.d("WifiReceiver", "WIFI_STATE_DISABLED");
                }

                if (action.equals(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE )) {
                    Log.d("WifiReceiver", "ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE");
                }

                if (action.equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION )) {
                    Log.d("WifiReceiver", "SUPPLICANT_CONNECTION_CHANGE_ACTION");
                }

                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION  )) {
                    setDiscovering( false );
                    Log.d("WifiReceiver", "SUPPLICANT_CONNECTION_CHANGE_ACTION");
                }

            }
        }
    }

    private boolean isCorrectWifi(WifiInfo newWifiInfo) {
        // Without a snapshot any network is accepted.
        if ( this.currWifiInfo == null ){
            return true;
        }

        // Compares raw SSIDs as WifiInfo reports them, quotes included, on both sides.
        return this.currWifiInfo.getSSID().equals(newWifiInfo.getSSID());
    }



    /**
     * Release traffic routing to a specific network if Android's version is Lollipop (5,x) or higher
     * @param manager
     */
    private void releaseNetworkRoute( ConnectivityManager manager ) {
        Log.d( "WifiService", "releaseNetworkRoute" );

        // API 23 and up use the instance method bindProcessToNetwork, API 21–22 use the static
        // setProcessDefaultNetwork, and older versions do nothing; null removes the binding.
        if ( (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)) {
            manager.bindProcessToNetwork(null);
        }

        if ( (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) &&
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) ) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }

    }

    /**
     * Force traffic routing to the specified network if Android's version is Lollipop (5,x) or higher

     * @param manager
     * @param network
     */
    private void createNetworkRoute( ConnectivityManager manager, Network network ) {
        Log.d( "WifiService", "createNetworkRoute" );

        if ( (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)) {
            // Binding sends the process's sockets over this network even when another network is
            // the system default.
            manager.bindProcessToNetwork(network);
        }

        if ( (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) &&
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)) {
            ConnectivityManager.setProcessDefaultNetwork(network);
        }

    }

    protected void unforceNetwork() {
        // Both unregister calls swallow exceptions, such as when an item was already unregistered.
        // Both fields are then nulled so forceNetwork starts clean.
        ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if ( networkCallback != null ){
            try {
                connManager.unregisterNetworkCallback(networkCallback);
            }catch ( Exception ignore ){
            }
        }

        if ( wifiReceiver != null ){
            try {
                MainContext.getInstance().getActivity().unregisterReceiver(wifiReceiver);
            }catch ( Exception ignore ){
            }
        }

        networkCallback = null;
        wifiReceiver = null;
    }

    public void forceNetwork(){

        // keep the wifi on while the device sleeps
        Settings.System.putInt(MainContext.getInstance().getActivity().getContentResolver(), Settings.Global.WIFI_SLEEP_POLICY,Settings.Global.WIFI_SLEEP_POLICY_NEVER);

        // Captured once here; onAvailable compares later SSIDs against this value.
        final String mSsid = getCurrentSsid();
        Log.d( "WifiService", "force use wifi with ssid [" + mSsid + "]");

        final ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // The old callback is removed before the new request, so only one request stays active.
        if ( networkCallback != null ){
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }catch ( Exception ignore ){
            } finally {
                networkCallback = null;
            }
        }

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }else{
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }

        // The default request asks for internet capability. Removing it lets a Wi-Fi network
        // without internet access match, and cellular transport is excluded.
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_MMS );
        builder.removeTransportType( NetworkCapabilities.TRANSPORT_CELLULAR );

        NetworkRequest request = builder.build();

        networkCallback =
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // The process is bound only when the available network's live SSID equals
                        // the captured one, ignoring case. Otherwise any binding is released so
                        // traffic follows the system default.
                        if (null != mSsid && getCurrentSSID().toLowerCase().equals(mSsid.toLowerCase())) { //getCurrentSSID may produce null pointer exception
                            releaseNetworkRoute( connectivityManager );
                            createNetworkRoute(connectivityManager, network);
                        }else {
                            releaseNetworkRoute(connectivityManager);
                        }

                    }
                };


        try {
            // A failed request is printed and ignored; the receiver below is still registered.
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e){
            e.printStackTrace();
        }

        // The receiver reacts to Wi-Fi state, network state, supplicant state and the app's own
        // connect action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction("android.intent.action.CONNECT_TO_WIFI");
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

        if ( wifiReceiver != null ){
            try {
                MainContext.getInstance().getActivity().unregisterReceiver(wifiReceiver);
            }catch ( Exception ignore ){
            }
        }

        wifiReceiver = new WifiReceiver();

        // Registered on the activity held by MainContext, so unregistering must use that same
        // activity, as unforceNetwork does.
        MainContext.getInstance().getActivity().registerReceiver(wifiReceiver, filter);

    }

    /**
     * Enables or disables mobile data through a hidden ConnectivityManager method. Any failure,
     * such as the method being absent, is swallowed, so the caller gets no result either way.
     */
    public void setMobileDataState(boolean mobileDataEnabled){
        try {
            ConnectivityManager manager = (ConnectivityManager) MainContext.getInstance().getActivity().getSystemService( Context.CONNECTIVITY_SERVICE);
            // hidden API, reached through reflection
            Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(manager, mobileDataEnabled);
        }catch (Exception ignore ){

        }
    }

}
