/*
 * Builds the rows of an information screen as a list of InfoItem entries (key, value, icon), plus
 * static helpers for the version code, a device description and a device id. getInfoItems appends
 * rows in a fixed order: app and Android version, board info for connections other than WIFI,
 * extra app and phone rows for special users, then connection-specific rows for BT or WIFI, the
 * release type and the UID. It reads shared state from the MainContext singleton and its current
 * MachineContext, whose MachineRemote supplies board info, serial numbers and the remote device.
 */
package com.dranolix.mobile.app.utility.info;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.context.KDTRelease;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.SecureUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileRoule;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class InfoUtil {

    /**
     * The application context comes from the singleton, not from the activity argument; activity
     * is used only for the BLE feature check. If the package lookup at the start fails, the catch
     * returns the list with nothing added.
     */
    public static List<InfoItem> getInfoItems(Activity activity, MainContext mainContext) {
        final Context context = MainContext.getInstance().getActivity().getApplicationContext();
        List<InfoItem> infoItems = new ArrayList<>();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // The third argument is a drawable resource id; rows without an icon pass 0.
            infoItems.add(new InfoItem("application.app.info.appVersion", MainContext.getInstance().getAppVersion(true), R.drawable.ic_kdt_app_menu));

            int sdkVersion = Build.VERSION.SDK_INT;
            String androidVersion = Build.VERSION.RELEASE;
            // Example: release "13" on SDK 33 shows "13 (33)".
            androidVersion += " (" + sdkVersion + ")";
            infoItems.add(new InfoItem("application.app.info.androidRelease", androidVersion, R.drawable.ic_kdt_android_menu));

            if (MainContext.getInstance().getCurrentMachineContext() != null) {
                MachineRemote machineRemote = MainContext.getInstance().getCurrentMachineContext().getMachineRemote();
                // Connections other than WIFI whose board info has been read also get plain FW and
                // Board Model rows ahead of the localized CNC rows.
                if (machineRemote.getRemoteDevice().getConnectionType() != RemoteDeviceConnectionType.WIFI
                        && machineRemote.getCncBoardInfo() != null) {
                    infoItems.add(new InfoItem("FW", machineRemote.getCncBoardInfo().getBoardFwVersion(), 0));
                    infoItems.add(new InfoItem("Board Model", machineRemote.getCncBoardInfo().getBoardModel(), 0));
                }
            }

            // specialUser stays false without a UserService, which hides every special-user block
            // below, so userService is non-null whenever the role lookup runs.
            boolean specialUser = false;
            UserService userService = mainContext.getServices().getUserService();
            if (userService != null) {
                specialUser = userService.isSpecialUser();
            }

            if (specialUser) {
                String role = userService.getCurrentUserRole().getDescription();
                infoItems.add(new InfoItem("application.app.info.userRole", "" + role, 0));

                // getVersionCode reads the activity's package and gives -1 if that lookup fails.
                int versionCode = getVersionCode();
                String versionName = pInfo.versionName;

                infoItems.add(new InfoItem("application.app.info.versionCode", "" + versionCode, 0));

                int targetVersion = pInfo.applicationInfo.targetSdkVersion;
                // On devices older than Android N this is the fixed value returned by
                // getMinSdkVersion rather than the manifest value.
                int minVersion = getMinSdkVersion(pInfo);

                InfoItem infoItemTargetSdkVersion = new InfoItem("application.app.info.targetSDKVersion", targetVersion + "", 0);
                InfoItem infoItemTargetSdkVersionMin = new InfoItem("application.app.info.targetSDKVersionMin", minVersion + "", 0);
                infoItems.add(infoItemTargetSdkVersion);
                infoItems.add(infoItemTargetSdkVersionMin);

                // The app id is a fixed string, not read from the package info.
                infoItems.add(new InfoItem("application.app.info.appId", "" + "com.dranolix.mobile.app", 0));
            }

            if (specialUser) {
                String brand = Build.BRAND;
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                int deviceSdkVersion = android.os.Build.VERSION.SDK_INT;
                // Whether the device declares Bluetooth LE support; the row shows "true" or
                // "false".
                Boolean bleEnabled = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

                InfoItem infoItemDeviceBrand = new InfoItem("application.app.info.deviceBrand", brand + "", 0);
                InfoItem infoItemDeviceManufacturer = new InfoItem("application.app.info.deviceManufacturer", manufacturer + "", 0);
                InfoItem infoItemDeviceModel = new InfoItem("application.app.info.deviceModel", model + "", 0);
                InfoItem infoItemDeviceSdkVersion = new InfoItem("application.app.info.deviceSDKVersion", deviceSdkVersion + "", 0);
                InfoItem infoItemDeviceBle = new InfoItem("application.app.info.deviceBLE", bleEnabled + "", 0);
                infoItems.add(infoItemDeviceBrand);
                infoItems.add(infoItemDeviceManufacturer);
                infoItems.add(infoItemDeviceModel);
                infoItems.add(infoItemDeviceSdkVersion);
                infoItems.add(infoItemDeviceBle);
            }

            // CNC rows are collected apart so they can follow the BT serial number or precede the
            // WIFI console rows. The list stays null without board info, and a row is added for
            // each non-null field, so an empty string still gets a row.
            List<InfoItem> infoItemsCnc = null;
            MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
            if ((machineContext != null) && (machineContext.getMachineRemote() != null)) {
                CncBoardInfoBean cncBoardInfoBean = machineContext.getMachineRemote().getCncBoardInfo();
                if ((cncBoardInfoBean != null)) {
                    infoItemsCnc = new ArrayList<>();
                    if (cncBoardInfoBean.getBoardModel() != null)
                        infoItemsCnc.add(new InfoItem("application.app.info.cncModel", "" + cncBoardInfoBean.getBoardModel(), 0));
                    if (cncBoardInfoBean.getBoardFwVersion() != null)
                        infoItemsCnc.add(new InfoItem("application.app.info.cncFwVersion", "" + cncBoardInfoBean.getBoardFwVersion(), 0));
                    if (cncBoardInfoBean.getBoardPlcVersion() != null)
                        infoItemsCnc.add(new InfoItem("application.app.info.cncPlcVersion", "" + cncBoardInfoBean.getBoardPlcVersion(), 0));
                    if (cncBoardInfoBean.getBoardBootVersion() != null)
                        infoItemsCnc.add(new InfoItem("application.app.info.cncBootVersion", "" + cncBoardInfoBean.getBoardBootVersion(), 0));
                }
            }

            if ((machineContext != null) && (machineContext.getMachineRemote() != null)) {
                // Only BT and WIFI connections add rows in this block; any other type adds nothing
                // here.
                if (machineContext.getMachineRemote().getRemoteDevice().getConnectionType() == RemoteDeviceConnectionType.BT) {
                    String cncSerialNumber = machineContext.getMachineRemote().getSerialNumber();
                    // The serial number row is added even when the value is null.
                    infoItems.add(new InfoItem("param.settings.device.serialnumber", cncSerialNumber, 0));

                    if (infoItemsCnc != null && infoItemsCnc.size() > 0) {
                        infoItems.addAll(infoItemsCnc);
                    }

                    // The MAC row needs both a special user and a MachineRemoteBluetooth; the
                    // address comes from the Bluetooth service's device for the current
                    // RemoteDeviceBean.
                    if (specialUser && machineContext.getMachineRemote() instanceof MachineRemoteBluetooth) {
                        RemoteDeviceBean currentDevice = machineContext.getMachineRemote().getRemoteDevice();
                        BluetoothDevice bluetoothDevice = MainContext.getInstance().getServices().getBluetoothService().getCurrentBluetoothDevice(currentDevice);
                        InfoItem infoItem = new InfoItem("application.app.info.cncBtMacAddress", bluetoothDevice.getAddress(), 0);
                        infoItems.add(infoItem);
                    }
                } else if (machineContext.getMachineRemote().getRemoteDevice().getConnectionType() == RemoteDeviceConnectionType.WIFI) {
                    // A WIFI connection must be backed by a MachineRemoteSdkw, otherwise this cast
                    // throws ClassCastException.
                    MachineRemoteSdkw machineRemoteSdkw = (MachineRemoteSdkw) machineContext.getMachineRemote();

                    if (machineRemoteSdkw != null) {
                        String consoleSerialNumber = machineRemoteSdkw.getConsoleSerialNumber();
                        String machineSerialNumber = machineRemoteSdkw.getMachineSerialNumber();
                        String versionName = machineRemoteSdkw.getConsoleSwDbVersion();
                        String publicVersion = RemoteDeviceUtil.getServerVersionByProperty(machineContext.getMachineRemote().getRemoteDevice(), "dbRevision");
                        if (versionName != null) {
                            // Example: "Version 4.2" becomes "4.2", and with a dbRevision of "117"
                            // the row shows "4.2 [117]"; without a console version the dbRevision
                            // is not shown.
                            versionName = versionName.replaceAll("Version ", "");
                        }
                        if (versionName != null && publicVersion != null) {
                            versionName += " [" + publicVersion + "]";
                        }

                        String whoami = machineRemoteSdkw.getWhoIam();
                        // whoami is looked up as the exact name of an SdkwMachineVariant constant.
                        // Without a matching constant or a description, the raw name is shown.
                        String whoamiDescription = null;
                        if (whoami != null) {
                            try {
                                whoamiDescription = MachineCodingAdapter.getDescription(SdkwMachineVariant.valueOf(whoami));
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                        if (whoamiDescription != null) {
                            whoami = whoamiDescription;
                        }

                        // In WIFI mode the CNC rows come before the console rows, while in BT mode
                        // they come after the serial number.
                        if (infoItemsCnc != null && infoItemsCnc.size() > 0) {
                            infoItems.addAll(infoItemsCnc);
                        }

                        InfoItem infoItemConsoleSwVersion;
                        InfoItem infoItemConsoleConnectedSn;
                        InfoItem infoItemMachineConnectedSn;
                        InfoItem infoItemMachineVariant;
                        InfoItem infoItemConsoleWifiSsid;
                        InfoItem infoItemConsoleWifiSignal;
                        InfoItem infoItemConsoleIpAddress;

                        // "..." stays as the value when there is no WifiService or it is not
                        // connected; otherwise the signal reads like "72%".
                        String wifiSsid = "...";
                        String wifiSignal = "...";
                        WifiService wifiService = MainContext.getInstance().getServices().getWifiService();
                        if ((wifiService != null) && (wifiService.isConnected())) {
                            wifiSsid = wifiService.getSsid();
                            wifiSignal = wifiService.getSignalLevelPercentage() + "%";
                        }
                        String consoleIpAddress = machineRemoteSdkw.getRemoteDevice().getIpAddress();

                        infoItemConsoleSwVersion = new InfoItem("application.app.info.consoleSwVersion", versionName, 0);

                        infoItemConsoleConnectedSn = new InfoItem("application.app.info.consoleConnectedSn", consoleSerialNumber, 0);
                        infoItemMachineConnectedSn = new InfoItem("application.app.info.machineConnectedSn", machineSerialNumber, 0);
                        infoItemMachineVariant = new InfoItem("application.app.info.machineVariant", whoami, 0);
                        infoItemConsoleWifiSsid = new InfoItem("application.app.info.consoleWifiSSID", wifiSsid, 0);
                        infoItemConsoleWifiSignal = new InfoItem("application.app.info.consoleWifiSignal", wifiSignal, 0);
                        infoItemConsoleIpAddress = new InfoItem("application.app.info.consoleIpAddress", consoleIpAddress, 0);

                        // Rows are appended in a different order than they were built: version,
                        // variant, the two serial numbers, then SSID, signal and IP address.
                        infoItems.add(infoItemConsoleSwVersion);
                        infoItems.add(infoItemMachineVariant);
                        infoItems.add(infoItemConsoleConnectedSn);
                        infoItems.add(infoItemMachineConnectedSn);
                        infoItems.add(infoItemConsoleWifiSsid);
                        infoItems.add(infoItemConsoleWifiSignal);
                        infoItems.add(infoItemConsoleIpAddress);
                    }
                }
            }

            // The release type is read for every user but shown only to special users.
            KDTRelease.KDTReleaseType kdtReleaseType = KDTRelease.getType();
            if (specialUser) {
                InfoItem infoItemKdtReleaseType = new InfoItem("KDT Release Type", "" + kdtReleaseType.name(), 0);
                infoItems.add(infoItemKdtReleaseType);
            }

            // The UID is shown in factory releases, otherwise only to support and admin roles
            InfoItem infoItemUID = new InfoItem("UID", SecureUtil.getUniqueId(mainContext.getContext()), 0);
            if (mainContext.isFactoryRelease()) {
                infoItems.add(infoItemUID);
            } else {
                if (userService != null && userService.isLogged()) {
                    try {
                        // This role comes from the user profile service, not from
                        // getCurrentUserRole as the role row above does; a UserServiceException
                        // leaves the UID out but keeps every row already added.
                        UserProfileRoule userProfileRoule = mainContext.getMainServices().getUserProfileService().getUserProfile(userService.getCurrentUser()).getUserProfileRoule();
                        if (userProfileRoule == UserProfileRoule.SUPER_ADMIN
                            || userProfileRoule == UserProfileRoule.SUPPORT || userProfileRoule == UserProfileRoule.EXTERNALSUPPORT) {
                            infoItems.add(infoItemUID);
                        }
                    } catch (UserServiceException e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return infoItems;
    }

    /**
     * From API 24 (N) on, the value is read from ApplicationInfo.minSdkVersion, a field that
     * exists only from that level; older devices get a fixed 23, and 0 is returned only if reading
     * throws.
     */
    private static int getMinSdkVersion(PackageInfo pInfo) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int minVersion = pInfo.applicationInfo.minSdkVersion;
                return minVersion;
            } else {
                return 23;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the int versionCode of the current activity's package through the singleton; returns
     * -1 if the package is not found.
     */
    public static int getVersionCode() {
        int versionCode = -1;
        try {
            MainContext mainContext = MainContext.getInstance();
            PackageInfo packageInfo = mainContext.getActivity().getPackageManager().getPackageInfo(mainContext.getActivity().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Builds one line such as "Phone: brand; manufacturer; model  Android: 13 (33)", with two
     * spaces before "Android".
     */
    public static String getDeviceInfo() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int deviceSdkVersion = android.os.Build.VERSION.SDK_INT;
        String phoneInfo = "Phone: " + brand + "; " + manufacturer + "; " + model + "  ";
        phoneInfo += "Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
        return phoneInfo;
    }

    /**
     * Without READ_PHONE_STATE this asks for it with MainContext.KDT_PERMISSIONS_REQUEST as
     * request code and returns at once; the user's answer arrives later through the activity's
     * permission callback, not in this call.
     */
    public static String getDeviceId() {
        String deviceId = "";
        if (ContextCompat.checkSelfPermission(MainContext.getInstance().getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainContext.getInstance().getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, MainContext.KDT_PERMISSIONS_REQUEST);
        } else {
            try {
                int sdkVersion = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deviceId;
    }

}
