/*
 * Prepares the phone's Bluetooth and location services for device discovery, starts and stops
 * Bluetooth and Wi-Fi discovery, and builds the list of detected remote devices. A stored boolean
 * setting decides whether Wi-Fi is used, and a console-mode check, true when the current Wi-Fi
 * SSID belongs to a machine console, skips Bluetooth in prepare, startDiscover and
 * getDetectedDevice. The device list merges Bluetooth detections, configured and detected Wi-Fi
 * devices and, when online for mock-enabled or test users, mock devices, then fills in each bean's
 * tool model view online or from local data.
 */
package com.dranolix.mobile.app.device.discovering;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.mock.RemoteDeviceMockBuilder;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.tool.ToolAdapter;
import com.dranolix.mobile.app.tool.ToolModelAdapter;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class RemoteDeviceDiscoveringManagerBase extends LogableBase implements RemoteDeviceDiscoveringManager {

    private final static String TAG = "RemoteDeviceDiscoveringManager";

    private MainContext mainContext;
    /**
     * Set once by the constructor and returned by the isDebugMode override of LogableBase.
     */
    private boolean isDebugMode = false;

    @Override
    protected boolean isDebugMode(){
        return this.isDebugMode;
    }

    public RemoteDeviceDiscoveringManagerBase(MainContext context, boolean debugMode){
        this.mainContext = context;
        this.isDebugMode = debugMode;
    }

    /**
     * Returns false only when Wi-Fi devices are enabled, the OS is API 23 or later, both GPS and
     * network location providers are off, and the user declines the dialog; in every other case,
     * including when the user accepts and is sent to location settings, it returns true without
     * waiting for the setting to change.
     */
    private boolean canPrepare() {
        MainServices mainServices = mainContext.getServices();
        ParamService mParamService = mainServices.getParamService();
        ParamBoolean isWifiEnabled = mParamService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
        WifiService wifiService = mainServices.getWifiService();
        if(isWifiEnabled.getValue() && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) mainContext.getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Enable GPS Service
            if (!gps_enabled && !network_enabled) {
                String title = "";
                String body = TranslationUtil.getStringByMessageId("application.app.testConnection.testConnectionGps");
                CustomMessageDialogReturn dialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, mainContext.getActivity(), title, body);
                if (dialogReturn == CustomMessageDialogReturn.YES_OR_OK) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mainContext.getActivity().startActivity(intent);
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Does nothing unless canPrepare passes, and in console mode only logs. Otherwise it offers to
     * switch Bluetooth on and waits for it, then either offers to request the location permission
     * when it is missing or, when the permission is granted but GPS is off, offers to open
     * location settings; at most one of those two location prompts appears per call.
     */
    @Override
    public void prepare() {
        logDebug(TAG, "prepare...");
        MainServices mainServices = mainContext.getServices();

        if (canPrepare() ) {
            if(!isConsoleMode()) {
                BluetoothService mBluetoothService = mainServices.getBluetoothService();
                // Bluetooth Resource
                if(!mBluetoothService.isEnabledBluetooth()) {
                    String title = TranslationUtil.getStringByMessageId("application.app.device.connectionBluetooth");
                    String body = TranslationUtil.getStringByMessageId("application.app.connectionBluetoothActivate");
                    final CustomMessageDialogReturn dialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, mainContext.getActivity(), title, body);
                    if (dialogReturn == CustomMessageDialogReturn.YES_OR_OK) {
                        mBluetoothService.enableBluetooth();

                        // Blocks the calling thread, polling once a second for at most ten
                        // seconds, until Bluetooth reports enabled. An interruption restores the
                        // flag and stops polling.
                        int waitedSeconds = 0;
                        while(!mBluetoothService.isEnabledBluetooth() && waitedSeconds++ < 10){
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }
                }

                // GPS Resource
                LocationManager lm = (LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE);
                if (!PermissionUtil.checkGpsPermission(MainContext.getInstance())) {
                    String title = "";
                    String body = MainContext.getInstance().getResources().getString(R.string.enable_permission_gps);
                    CustomMessageDialogReturn dialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getActivity(), title, body);
                    if (dialogReturn == CustomMessageDialogReturn.YES_OR_OK) {
                        PermissionUtil.requestGpsForSpecificPermission(MainContext.getInstance());
                    }
                } else if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    String title = "";
                    String body = MainContext.getInstance().getResources().getString(R.string.enable_gps);
                    CustomMessageDialogReturn dialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getActivity(), title, body);
                    if (dialogReturn == CustomMessageDialogReturn.YES_OR_OK) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        MainContext.getInstance().getActivity().startActivity(intent);
                    }
                }


            } else {
                logDebug(TAG, "It is connected to machine console in Wifi...");
            }

        }

    }

    /**
     * In console mode Bluetooth discovery is skipped, and since console mode requires the Wi-Fi
     * setting to be on, only Wi-Fi discovery runs then.
     */
    @Override
    public void startDiscover() {
        logDebug(TAG,"Start discovering...");
        MainServices mainServices = mainContext.getServices();
        ParamService mParamService = mainServices.getParamService();

        // start bluetooth discovering
        if(!isConsoleMode()) {
            BluetoothService mBluetoothService = mainServices.getBluetoothService();
            mBluetoothService.startDiscovery();
        }

        // start wifi discovering
        ParamBoolean isWifiEnabled = mParamService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
        if(isWifiEnabled.getValue()) {
            WifiService wifiService = mainServices.getWifiService();
            wifiService.startDiscovery();
        }
    }

    @Override
    public void stopDiscover() {
        logDebug(TAG,"Stop discovering...");
        MainServices mainServices = mainContext.getServices();
        BluetoothService mBluetoothService = mainServices.getBluetoothService();
        WifiService wifiService = mainServices.getWifiService();
        mBluetoothService.stopDiscovery();
        wifiService.stopDiscovery();
    }

    @Override
    public boolean isDiscovering() {
        MainServices mainServices = mainContext.getServices();
        BluetoothService mBluetoothService = mainServices.getBluetoothService();
        WifiService wifiService = mainServices.getWifiService();
        return mBluetoothService.isDiscovering() || wifiService.isDiscovering();
    }

    @Override
    public List<RemoteDeviceBean> getDetectedDevice(boolean justConfigured) {

        // Reads services from the MainContext singleton rather than the mainContext field, as
        // updateToolModelView and the two-flag overload also do.
        MainServices mainServices = MainContext.getInstance().getServices();
        ParamService mParamService = mainServices.getParamService();
        List<RemoteDeviceBean> remoteDeviceBeanList = new ArrayList<>();
        // In console mode the Bluetooth list is skipped and the result starts empty;
        // justConfigured is passed unchanged to both services.
        if(!isConsoleMode()){
            BluetoothService mBluetoothService = mainServices.getBluetoothService();

            remoteDeviceBeanList = mBluetoothService.getAllDetectedDevices(justConfigured);
        }
        if(mParamService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice).getValue()){
            //add configured devices to Wifi
            WifiService wifiService = mainServices.getWifiService();
            List<RemoteDeviceBean> remoteDeviceConfiguredList = mainServices.getConfigurationService().getConfiguredPhysicalDevice(RemoteDeviceConnectionType.WIFI);
            List<RemoteDeviceBean> wifiDetectedDevices = wifiService.getAllDetectedDevices(justConfigured);
            // Configured Wi-Fi devices are merged with the detected ones first, and that Wi-Fi
            // list is then merged after the Bluetooth list, so the Bluetooth list is the first
            // argument of the final merge.
            List<RemoteDeviceBean> wifiDeviceList = RemoteDeviceUtil.merge(remoteDeviceConfiguredList, wifiDetectedDevices);
            remoteDeviceBeanList = RemoteDeviceUtil.merge(remoteDeviceBeanList, wifiDeviceList);
        }

        // Mock devices are added only while an internet connection is reported, for either the
        // mock flag on MainContext or the test user account.
        if (isMockDevicesEnabled() || isTestAppUser()) {
            if (InternetConnectionUtil.isConnectingToInternet())
                remoteDeviceBeanList = RemoteDeviceUtil.merge(remoteDeviceBeanList, buildMockDevices());
        }

        // Runs last so that Bluetooth, Wi-Fi and mock beans all get a view; with two Bluetooth
        // beans and Wi-Fi off, the result is those two beans with views filled in.
        remoteDeviceBeanList = updateToolModelView(remoteDeviceBeanList);

        return remoteDeviceBeanList;
    }

    /**
     * Fills the view only for beans that have none and for which isRic() is false, and leaves
     * every other bean untouched. Offline the view is built from local data; online it is fetched
     * through the tool model and tool services. The list is modified in place and the same list is
     * returned.
     */
    private List<RemoteDeviceBean> updateToolModelView(List<RemoteDeviceBean> remoteDeviceBeanList) {
        MainServices mainServices = MainContext.getInstance().getServices();

        for (RemoteDeviceBean remoteDeviceBean : remoteDeviceBeanList) {
            if (remoteDeviceBean.getToolModelView() == null && !remoteDeviceBean.isRic()) {
                ToolModelView modelView = null;
                if(!InternetConnectionUtil.isConnectingToInternet()){
                    modelView = getToolModelViewWithoutInternet(remoteDeviceBean);
                } else {
                    try {
                        // SdkwMachineVariant.valueOf throws for a variant string that is not an
                        // enum name; that leaves the view null.
                        ToolModel toolModel = mainServices.getToolModelService().getToolModel(MachineCodingAdapter.getKctModelCode(SdkwMachineVariant.valueOf(remoteDeviceBean.getMachineVariant())));
                        Tool tool = ToolAdapter.adapt(toolModel, remoteDeviceBean);
                        modelView = mainServices.getToolService().getToolModelsView(tool);
                    } catch (KctException e) {
                        e.printStackTrace();
                        // Only a missing-token response falls back to the local build; any other
                        // Kct error leaves the view null for this bean.
                        if(e.getKctResponse().getResponseType() == KctResponseType.MISSING_TOKEN) {
                            modelView = getToolModelViewWithoutInternet(remoteDeviceBean);
                        }
                    } catch (IllegalArgumentException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                remoteDeviceBean.setToolModelView(modelView);
            }
        }
        return remoteDeviceBeanList;
    }

    /**
     * Builds the view without network access from a tool model derived from the bean alone,
     * pairing the adapted tool with that model.
     */
    private ToolModelView getToolModelViewWithoutInternet(RemoteDeviceBean remoteDeviceBean ) {
        ToolModel toolModel= ToolModelAdapter.getToolModelWithoutInternet(remoteDeviceBean);
        Tool tool = ToolAdapter.adapt(toolModel, remoteDeviceBean);
        return new ToolModelView(tool, toolModel);
    }

    @Override
    public List<RemoteDeviceBean> getDetectedDevice(boolean justConfigured, boolean forceHardwareItemsChanged) {
        // With the flag true, only the Bluetooth service is asked, with its second flag set, and
        // console mode is not checked, so Wi-Fi, configured and mock devices are left out. With
        // false this is the same as the one-argument form.
        if(forceHardwareItemsChanged)
            return updateToolModelView(MainContext.getInstance().getServices().getBluetoothService().getAllDetectedDevices(justConfigured, true));
        else
            return getDetectedDevice(justConfigured);
    }

    /**
     * Requires the Wi-Fi setting to be on and a non-null current SSID. It is true when the SSID
     * starts with "BI", contains a hyphen, and its text before the first hyphen equals some
     * variant's Wi-Fi SSID prefix; for example "BIXY-07" yields the prefix "BIXY". Otherwise it is
     * true only if a configured Wi-Fi device has exactly this SSID.
     */
    private boolean isConsoleMode(){

        String consoleSsidStart = "BI";
        MainServices mainServices = mainContext.getServices();
        ParamService paramService = mainServices.getParamService();
        String ssid = null;
        if(paramService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice).getValue()){
            WifiService wifiService = mainServices.getWifiService();
            ssid = wifiService.getSsid();
            if(ssid != null){
                if(ssid.contains("-") && ssid.startsWith(consoleSsidStart)){
                    String[] ssidSplitted = ssid.split("-");
                    String ssidPrefix = ssidSplitted[0];
                    for (SdkwMachineVariant machineVariantEnum: SdkwMachineVariant.values()) {
                        String wifiSSIDPrefix = MachineCodingAdapter.getWifiSSIDPrefix(machineVariantEnum);
                        if(wifiSSIDPrefix != null && ssidPrefix.equals(wifiSSIDPrefix)){
                            return true;
                        }
                    }
                }
                // Checked even when the SSID has the console form but matched no variant prefix.
                List<RemoteDeviceBean> remoteDeviceBeanList = mainServices.getConfigurationService().getConfiguredPhysicalDevice(RemoteDeviceConnectionType.WIFI);

                for (RemoteDeviceBean remoteDeviceBean : remoteDeviceBeanList) {
                    if(remoteDeviceBean.getWifiSsid()!=null && remoteDeviceBean.getWifiSsid().equals(ssid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only for a logged-in user whose role is not FACTORY and whose email equals one fixed
     * address; a UserServiceException while reading the user leaves it false.
     */
    private boolean isTestAppUser() {
        boolean testAppUser = false;
        UserService userService = mainContext.getServices().getUserService();
        if (userService.isLogged() && userService.getCurrentUserRole().getRoleEnum() != UserRole.UserRoleEnum.FACTORY) {
            try {
                String userEmail = userService.getCurrentUser().getEmail();
                testAppUser = userEmail != null && userEmail.equals("mock.login@vendor.example");
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
        }
        return testAppUser;
    }

    private boolean isMockDevicesEnabled() {
        return mainContext.isMockDevicesEnabled();
    }

    /**
     * Called only from getDetectedDevice after the online check, and hands this manager to the
     * builder together with the context.
     */
    private List<RemoteDeviceBean> buildMockDevices() {
        return RemoteDeviceMockBuilder.buildMockDevices(mainContext, this);
    }
}
