/*
 * Lists nearby remote devices and walks the user through moving a registered configuration onto
 * changed hardware, or resetting a device's name. A scan from onCreateView or the search button
 * fills the list: updateDeviceList asks the discovering manager for detected devices, a background
 * task filters them into registered ones, and onGetRegistered hands them to showRicDevice. Tapping
 * a row goes through connectSelectedDevice, BackgroundSelectMachineTask and onSelectMachine, which
 * picks the change or reset path and starts the hardware-change connection. Its result in
 * onConnectionChangeResult starts one of two setup tasks, whose callbacks clear the saved current
 * device and report the outcome. Failures go to manageKDTReturn, which can loop back into
 * connectSelectedDevice through retryConnection.
 */
package com.dranolix.mobile.app.gui.settings.utility.changehardware;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.builder.RemoteDeviceBuilder;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.device.discovering.RemoteDeviceDiscoveringManager;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.device.BackgroundDeviceConnectionHardwareChangeTask;
import com.dranolix.mobile.app.gui.device.BackgroundDeviceHardwareChangeSetupTask;
import com.dranolix.mobile.app.gui.device.BackgroundDeviceHardwareResetSetupTask;
import com.dranolix.mobile.app.gui.device.BackgroundDevicesDiscoveringTask;
import com.dranolix.mobile.app.gui.device.BackgroundGetRegisteredDeviceTask;
import com.dranolix.mobile.app.gui.device.BackgroundLinkToolToUserTask;
import com.dranolix.mobile.app.gui.device.BackgroundSelectMachineTask;
import com.dranolix.mobile.app.gui.device.DetectedDeviceAdapterRecycler;
import com.dranolix.mobile.app.gui.device.DetectedDevicesListFragment;
import com.dranolix.mobile.app.gui.device.DeviceConnectionListener;
import com.dranolix.mobile.app.gui.device.DeviceEditSettings;
import com.dranolix.mobile.app.gui.device.DevicesDiscoveringListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Fragment that acts as the listener for every background task it starts, so each asynchronous
 * step calls back into one of its methods to trigger the next step.
 */
public class DetectedDevicesChangeHardwareListFragment extends FragmentCommon implements DetectedDeviceAdapterRecycler.ListItemClickListener, DevicesDiscoveringListener, DeviceConnectionListener, BackgroundDeviceConnectionHardwareChangeTask.ConnectionResultListener,BackgroundDeviceHardwareChangeSetupTask.ChangeBtNameListener,
        BackgroundDeviceHardwareResetSetupTask.ResetBtNameListener, BackgroundGetRegisteredDeviceTask.GetRegisteredDeviceListener,
        BackgroundSelectMachineTask.SelectMachineListener {

    /**
     * Stored through setAutoConnection; autoConnect runs independently of this flag.
     */
    public boolean isAutoConnection = false;

    public void setAutoConnection(boolean autoConnection) {
        isAutoConnection = autoConnection;
    }

    //GUI Fragment
    private BackgroundDevicesDiscoveringTask discoveringTask;
    private ProgressBar loaderConnectDevice;
    private TextView deviceToConnect;
    private AppCompatButton addButton;
    private RecyclerView detectedDeviceList;
    private List<RemoteDeviceBean> remoteDeviceBeanList;
    private TextView searchResultNotFound;
    private TextView searchResultTitle;
    private AppCompatButton searchMachineButton;
    private ImageView loaderImageDevice;

    private DetectedDeviceAdapterRecycler deviceDetectedAdapter;
    private List<RemoteDeviceBean> deviceDetectedBeans;
    /**
     * Bundle key under which onSaveInstanceState stores the scan flag and onCreate reads it back.
     */
    private static final String ALREADY_SCANNED_KEY  = "alreadyScanned";
    //Service
    private MainServices mainServices;
    private RemoteDeviceDiscoveringManager remoteDeviceDiscoveringManager;
    private ParamService paramService;
    private ParamBoolean paramWifi;
    //logic Fragment
    private BluetoothService bluetoothService;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives any single
     * view; onCreateView skips the automatic scan while it is true.
     */
    private static boolean alreadyScanned;

    /**
     * The tag string and the two flags are passed to FragmentCommon, whose handling of them is
     * defined there.
     */
    public DetectedDevicesChangeHardwareListFragment() {
        super("DetectedDevicesChangeHardwareListFragment", false, true);
    }

    public static DetectedDevicesListFragment newInstance() {
        return new DetectedDevicesListFragment();
    }

    @Override
    public void update() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty bundle means a fresh start, so the flag is reset to false and the next
        // onCreateView may scan; a restored bundle keeps the earlier value, defaulting to false if
        // the key is absent.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            setAlreadyScanned(savedInstanceState.getBoolean(ALREADY_SCANNED_KEY, false));
        } else {
            setAlreadyScanned(false);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Services are fetched from the MainContext singleton on every view creation, so after a
        // recreation the fields point at whatever the singleton currently holds.
        mainServices = MainContext.getInstance().getServices();
        paramService = mainServices.getParamService();
        bluetoothService = mainServices.getBluetoothService();
        remoteDeviceDiscoveringManager = MainContext.getInstance().getDeviceDiscoveringManager();

        final View view = inflater.inflate(R.layout.fragment_detected_devices_list, container, false);
        final Toolbar toolbar =  getActivity().findViewById(R.id.topAppBar);

        loaderConnectDevice = view.findViewById(R.id.loader_connect_device);
        deviceToConnect = view.findViewById(R.id.deviceToConnect);
        addButton = view.findViewById(R.id.add_button);
        detectedDeviceList = view.findViewById(R.id.deviceDetectedList);
        searchResultTitle= view.findViewById(R.id.search_result_title);
        searchResultNotFound= view.findViewById(R.id.search_result_not_found);
        loaderImageDevice= view.findViewById(R.id.loader_image_device);
        // Starts with an empty list; the adapter is later replaced, not refilled, by showRicDevice
        // and updateDeviceList(RemoteDeviceBean).
        remoteDeviceBeanList = new ArrayList<>();
        deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(remoteDeviceBeanList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        detectedDeviceList.setLayoutManager(layoutManager);
        detectedDeviceList.setAdapter(deviceDetectedAdapter);

        searchMachineButton = view.findViewById(R.id.search_machine_button);
        // A manual search always scans, whatever the saved scan flag says.
        searchMachineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discoverDevice();
            }
        });

        // Loads the stored remote device configuration before anything reads the current remote
        // device.
        mainServices.getConfigurationService().loadRemoteDeviceConfiguration();

        // The Wi-Fi setting decides whether the add button is shown here and again in enableGui; a
        // missing parameter counts as disabled.
        paramWifi = paramService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice);

        // The add button opens a full-screen editor prefilled with an empty Wi-Fi device, shown
        // through the main activity's fragment manager.
        if (paramWifi != null && paramWifi.getValue()) {
            addButton.setVisibility(View.VISIBLE);
            addButton.setClickable(true);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceEditSettings deviceEditSettings = DeviceEditSettings.getInstance(RemoteDeviceBuilder.createEmptyRemoteDeviceWifi());
                    deviceEditSettings.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
                    deviceEditSettings.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "KeyBlankFragment");
                }
            });
        } else {
            addButton.setVisibility(View.GONE);
        }
        // Scans on its own only when no scan is recorded, Bluetooth is on, and there is either no
        // machine context or its remote machine is not connected; a connected machine leaves the
        // list as it is.
        if(!isAlreadyScanned()){
            MachineContext lastContext = MainContext.getInstance().getCurrentMachineContext();
            if (bluetoothService.isEnabledBluetooth()) {
                    if (lastContext == null) {
                        discoverDevice();
                    } else {
                        if (!lastContext.getMachineRemote().isConnected()) {
                            discoverDevice();
                        }
                    }

            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the static scan flag so onCreate can restore it after the fragment is
        // recreated.
        outState.putBoolean(ALREADY_SCANNED_KEY, isAlreadyScanned());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reconnects to the saved current remote device when a device with the same name is among the
     * Bluetooth devices found so far; otherwise it refreshes the list and may start a new scan.
     * currentRemoteDevice is dereferenced straight away, so a current device must already be
     * configured before this is called.
     */
    public void autoConnect() {
        RemoteDeviceBean currentRemoteDevice = mainServices.getConfigurationService().getCurrentRemoteDevice();
        Log.d("DetectedDevicesList", "autoConnect: "+currentRemoteDevice.getMachineVariant());
        boolean tmFound = false;
        ParamBoolean paramEnableWifi = mainServices.getParamService().getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
            List<RemoteDeviceBean> discoveredDevice = new ArrayList<>();
            BluetoothService bluetoothService = mainServices.getBluetoothService();
            // Devices are matched only by name; the first equal name stops the loop, e.g. a saved
            // name matching the second of three discovered devices sets tmFound after two checks.
            discoveredDevice.addAll(bluetoothService.getAllDiscoveredDevices(true));
            for (RemoteDeviceBean tm : discoveredDevice) {
                if (tm.getName().equals(currentRemoteDevice.getName())) {
                    tmFound = true;
                    break;
                }
            }

            // A match skips the confirmation dialog and goes straight to the select-machine task
            // used by the manual flow.
            if (tmFound) {
                proceedToChangeHardConnect(currentRemoteDevice);
            } else {
                // Without a match the list is rebuilt from the discovering manager, and a scan
                // starts under the same Bluetooth and connection conditions used in onCreateView.
                updateDeviceList(false);

                MachineContext lastContext = MainContext.getInstance().getCurrentMachineContext();
                if (this.bluetoothService.isEnabledBluetooth()) {
                    if (lastContext == null) {
                        discoverDevice();
                    } else {
                        if (!lastContext.getMachineRemote().isConnected()) {
                            discoverDevice();
                        }
                    }

                }

            }
    }

    @Override
    public void updateDeviceList(boolean clearMapFlag) {

        // The boolean is forwarded as the manager's clear flag; the result is a raw detected list
        // that still has to be checked against registered devices.
        List<RemoteDeviceBean> deviceDetectedBeans = remoteDeviceDiscoveringManager.getDetectedDevice(clearMapFlag, true);
        // The task reports back through onGetRegistered, which is what finally updates the visible
        // list.
        BackgroundGetRegisteredDeviceTask action = new BackgroundGetRegisteredDeviceTask(getMainContext(), this, deviceDetectedBeans);
        action.execute();

    }

    @Override
    public void onConnectionChangeResult(KDTReturn connectionResult, RemoteDeviceBean selectedDeviceBean, boolean resetName) {
        // Only an OK result continues to the name setup step; any other result, including a non-OK
        // type, is handled by manageKDTReturn.
        if (connectionResult.getKdtReturnType() == KDTReturnType.OK) {
            // resetName comes from onSelectMachine: true for the reset-name path, false for the
            // change-hardware path.
            if(resetName) {
                BackgroundDeviceHardwareResetSetupTask action = new BackgroundDeviceHardwareResetSetupTask(getMainContext(), selectedDeviceBean, this);
                action.execute();
            } else {
                BackgroundDeviceHardwareChangeSetupTask action = new BackgroundDeviceHardwareChangeSetupTask(getMainContext(), selectedDeviceBean, this);
                action.execute();
            }
        } else {
            // Passes the same device so a retry offered by manageKDTReturn reconnects to it.
            manageKDTReturn(selectedDeviceBean, connectionResult);
        }
    }

    @Override
    public void onBTNameChanged(KDTReturn changeNameResult) {
        // The saved current remote device is cleared before the result is shown, whatever the
        // outcome, so the next connection starts without a stored device.
        mainServices.getConfigurationService().setCurrentRemoteDeviceAndSave(null);
        if (changeNameResult.getKdtReturnType() == KDTReturnType.OK) {
            CustomMessageDialog.showInfo(getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.configuration.successfullyDone"));
        } else {
            CustomMessageDialog.showInfo(getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.configuration.error"));
        }
    }

    @Override
    public void onBTNameReset(KDTReturn changeNameResult) {
        mainServices.getConfigurationService().setCurrentRemoteDeviceAndSave(null);
        if (changeNameResult.getKdtReturnType() == KDTReturnType.OK) {
            CustomMessageDialog.showInfo(getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.configuration.successfullyDone"));
        } else {
            CustomMessageDialog.showInfo(getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.configuration.error"));
        }
    }

    /**
     * @param deviceDetectedBeans list of detected devices to show
     */
    public void showRicDevice(final List<RemoteDeviceBean> deviceDetectedBeans) {
        // Keeps the list given by the registered-device task; swaps below reorder that same list
        // object in place.
        this.deviceDetectedBeans = deviceDetectedBeans;
        if (deviceDetectedBeans != null && deviceDetectedBeans.size() > 0) {
            searchResultNotFound.setVisibility(View.GONE);
            MachineContext lastContext = MainContext.getInstance().getCurrentMachineContext();
            if (lastContext != null) {
                // move the connected device to the top of the list
                for (int i = 0; i < this.deviceDetectedBeans.size(); i++ ) {
                    if (RemoteDeviceUtil.isConnected(lastContext.getMachineRemote(), this.deviceDetectedBeans.get(i))) {
                        RemoteDeviceBean firstElement = this.deviceDetectedBeans.get(0);
                        this.deviceDetectedBeans.set(0, this.deviceDetectedBeans.get(i));
                        this.deviceDetectedBeans.set(i, firstElement);
                    }
                }
            }
            // A new adapter replaces the old one instead of updating it, so onListItemClick then
            // indexes into this list.
            deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(this.deviceDetectedBeans, this);
            detectedDeviceList.setAdapter(deviceDetectedAdapter);
            detectedDeviceList.setFocusable(true);
        } else {
            // An empty or null list only shows the not-found message; the previous adapter and its
            // rows are left in place.
            searchResultNotFound.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts the background machine selection; its result arrives in onSelectMachine together with
     * the registered device list.
     */
    private void proceedToChangeHardConnect(RemoteDeviceBean selectedDeviceBean) {
        BackgroundSelectMachineTask action = new BackgroundSelectMachineTask(getMainContext(), this, selectedDeviceBean);
        action.execute();
    }

    private void connectSelectedDevice(final RemoteDeviceBean selectedDeviceBean) {
        // The dialog's return value is used right away, so this relies on showDialog returning the
        // user's choice; declining re-enables the buttons and the list.
        CustomMessageDialogReturn choice = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("application.app.detectedDevices.connectAnswer") + " " + selectedDeviceBean.getName() + "?");
        if (choice == CustomMessageDialogReturn.YES_OR_OK) {
            proceedToChangeHardConnect(selectedDeviceBean);
        } else {
            enableGui(true, true);
        }
    }

    /**
     * Tears down the connection state after leaving the hardware-change list: drops the machine
     * context, unpairs the device if one is given and clears the saved current device.
     */
    private void postHardwareSetup(RemoteDeviceBean selectedDeviceBean) {
        // Destroying the context first means the adapter refresh that follows no longer finds a
        // connected machine.
        MainContext.getInstance().destroyCurrentMachineContext();
        deviceDetectedAdapter.notifyDataSetChanged();
        if (selectedDeviceBean != null) {
            // A null bean, as passed from the dialog cancel handler, skips unpairing.
            bluetoothService.unPairDevice(selectedDeviceBean);
        }
        // Clearing the saved device matches what onBTNameChanged and onBTNameReset do after setup.
        mainServices.getConfigurationService().setCurrentRemoteDeviceAndSave(null);
        deviceDetectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void enableGui(boolean enable) {
        enableGui(enable, false);
    }

    /**
     * enable controls buttons and clicks, viewList additionally forces the list visible. Disabling
     * leaves the search and add buttons as they are and only blocks list clicks.
     */
    private void enableGui(boolean enable, boolean viewList) {
        if (enable) {
            searchMachineButton.setVisibility(View.VISIBLE);
            // The add button comes back only when the Wi-Fi device setting is on, matching its
            // first setup in onCreateView.
            if(paramWifi != null && paramWifi.getValue()) {
                addButton.setVisibility(View.VISIBLE);
                addButton.setClickable(true);
            }
            if (viewList) {
                detectedDeviceList.setClickable(true);
                detectedDeviceList.setVisibility(View.VISIBLE);
            }
            // Lets the back action work again on the main activity; a NullPointerException from a
            // detached fragment, where getActivity returns null, is caught and printed.
            try {
                ((MainActivity)getActivity()).setBlockBackDetectList(false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // While disabled, back navigation is blocked in the main activity so a running
            // connection is not left by going back.
            detectedDeviceList.setClickable(false);
            if (viewList) {
                detectedDeviceList.setVisibility(View.VISIBLE);
            }
            try {
                ((MainActivity)getActivity()).setBlockBackDetectList(true);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void goToSearchMenu() {
        MainContext.getInstance().getMainActivity().setAvailableSearchMenu(true);
        goToFragment(R.id.nav_home_search);
    }

    private void discoverDevice() {

        // Without the Bluetooth scan permission, a permission request is made and no scan starts;
        // the user has to start the search again afterwards.
        if (PermissionUtil.checkBTScanPermission()) {
            // Clears the current rows before the discovering task starts, so results from an
            // earlier scan do not stay visible.
            deviceDetectedAdapter.clearData();
            // The last argument is passed as true to the discovering task; this fragment receives
            // its progress through the DevicesDiscoveringListener methods.
            discoveringTask = new BackgroundDevicesDiscoveringTask(MainContext.getInstance(), remoteDeviceDiscoveringManager, this, true);
            discoveringTask.execute();
        } else {
            PermissionUtil.requestBTScanForSpecificPermission();
        }
    }

    @Override
    public void setAlreadyScanned(boolean alreadyScanned) {
        // Writes the static field, so the flag changes for every instance of this fragment.
        DetectedDevicesChangeHardwareListFragment.alreadyScanned = alreadyScanned;
    }

    private boolean isAlreadyScanned() {
        return alreadyScanned;
    }

    @Override
    public void refreshDeviceList(List<RemoteDeviceBean> deviceDetectedBeans) {
        // Stores the given list, but updateDeviceList(false) then rebuilds the visible list from
        // the discovering manager, not from this argument.
        this.remoteDeviceBeanList = deviceDetectedBeans;
        updateDeviceList(false);
    }

    @Override
    public void setLoadingBarVisible(boolean loadingbarVisible) {

        // Shows or hides only the connection progress bar; the device name and image are handled
        // by setDeviceToConnectName.
        if (loadingbarVisible) {
            loaderConnectDevice.setVisibility(View.VISIBLE);
        } else {
            loaderConnectDevice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDeviceToConnectName(String name, RemoteDeviceBean selectedDeviceBean, boolean visible) {
        if (visible) {
            deviceToConnect.setVisibility(View.VISIBLE);
            deviceToConnect.setText(name);
            loaderImageDevice.setVisibility(View.VISIBLE);
            // The image is loaded only when the device has a tool model view; the bean is read
            // only in the visible branch.
            if(selectedDeviceBean.getToolModelView()!= null) {
                int image = ImageUtil.getDrawableFromString(selectedDeviceBean.getToolModelView().getGenericImageFileName());
                // ImageUtil returns 0 when no drawable matches the file name, so nothing is loaded
                // and the image view keeps its previous content.
                if (image != 0) {
                    Picasso.get().load(image).into(loaderImageDevice);
                }
            }
        } else {
            deviceToConnect.setVisibility(View.GONE);
            loaderImageDevice.setVisibility(View.GONE);
        }
    }

    @Override
    public void manageKDTReturn(RemoteDeviceBean selectedDeviceBean, KDTReturn returnValue) {
        MainContext mainContext = MainContext.getInstance();
        MainServices mainServices = mainContext.getMainServices();

        // text is a message id: the return's property when it is non-empty, otherwise the generic
        // error id; e.g. a property of "" selects the generic error message.
        String text = null;
        if(returnValue.getKdtReturnType() != null) {
            // The property is compared to "" only after the null check, so both null and empty
            // fall back to the generic id.
            if (returnValue.getProperty() != null && !returnValue.getProperty().equals("")) {
                text = returnValue.getProperty();
            } else {
                text = TranslationUtil.getStringByMessageId("application.app.error.genericError");
            }
            // Every typed return re-enables the buttons and list first, so each case below only
            // shows dialogs or starts follow-up work.
            enableGui(true, true);
            LogListener.logMessage(Level.INFO, returnValue.getKdtReturnType().toString());
            switch (returnValue.getKdtReturnType()) {

                case USER_NOT_LOGGED:
                    // This case translates the property directly rather than text, so it expects
                    // the property to hold a message id; Yes opens the login screen.
                    CustomMessageDialogReturn choice = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(returnValue.getProperty()));
                    if (choice == CustomMessageDialogReturn.YES_OR_OK) {
                        ((MainActivity)MainContext.getInstance().getActivity()).goToLoginFragment();
                    } else {
                        enableGui(true, true);
                    }
                    break;
                case GENERIC_ERROR:
                    CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId("application.app.device.connectionError"));
                    // Shows the error first, then offers a retry that restarts the flow through
                    // connectSelectedDevice.
                    retryConnection(selectedDeviceBean,"application.app.device.retryBluetoothConnection");
                    break;
                case CONNECTION_ERROR:
                    CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    break;
                case INTERNET_NOT_AVAILABLE:
                    CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    break;
                case CONNECT_MANUALLY_WIFI:
                    // Yes opens the system Wi-Fi settings so the user can join the device network
                    // by hand.
                    choice = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    if (choice == CustomMessageDialogReturn.YES_OR_OK) {
                        Intent panelWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        MainContext.getInstance().getActivity().startActivity(panelWifi);
                    }
                    break;
                case CONSOLE_NOT_REGISTERED:
                    CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    enableGui(true, true);
                    break;
                case APPLICATION_NEED_TO_UPDATE:
                    CustomMessageDialog.showWarning(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    break;
                case DEVICE_USER_NOT_REGISTERED:
                    // The link task runs only when the user accepts the association dialog with
                    // its registration link; declining re-enables the GUI.
                    boolean result = CustomMessageDialog.showUserCheckDialogWithLink(getContext(), "", TranslationUtil.getStringByMessageId("application.app.askAssociateMachine"), getString(R.string.app_registration_check_eula));
                    if(result) {
                        BackgroundLinkToolToUserTask backgroundLinkToolToUserTask = new BackgroundLinkToolToUserTask(mainContext, selectedDeviceBean);
                        backgroundLinkToolToUserTask.execute();
                    } else {
                        enableGui(true, true);
                    }
                        break;
                case DEVICE_USER_ALREADY_REGISTERED:
                    enableGui(true, true);
                    break;
                case DEVICE_BT_IN_PAIRING:
                    // Yes starts Bluetooth pairing with the device; in both cases the GUI is
                    // enabled again.
                    CustomMessageDialogReturn choice1 = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    if (choice1 == CustomMessageDialogReturn.YES_OR_OK) {
                        bluetoothService.pairDevice(selectedDeviceBean);
                    }
                    enableGui(true, true);
                    break;
                case MACHINE_UNREACHABLE:
                    // Uses the resolved text as the retry question, unlike the other retry cases
                    // which use a fixed retry message id.
                    retryConnection(selectedDeviceBean, text);
                    break;
                case SERVICES_ERROR:
                    CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId("application.app.remote.service.error.serviceError"));
                    retryConnection(selectedDeviceBean,"application.app.device.retryBluetoothConnection");
                    break;
                case CONNECTIVTY_MOBILE_DATA_WARNING:
                    CustomMessageDialogReturn choice2 = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(text));
                    if (choice2 == CustomMessageDialogReturn.YES_OR_OK) {
                        Intent panelWifi = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                        MainContext.getInstance().getActivity().startActivity(panelWifi);
                    }
                    enableGui(true, true);
                    break;
                default:
                    CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId("application.app.device.connectionError"));
                    retryConnection(selectedDeviceBean,"application.app.device.retryBluetoothConnection");
                    break;
            }
        } else if (returnValue.getSdkwReturn().getSdkwReturnType() != null) {
            CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId("application.app.device.connectionError"));
            retryConnection(selectedDeviceBean,"application.app.device.retryBluetoothConnection");
        }
    }

    private void retryConnection(RemoteDeviceBean selectedDeviceBean, String text) {
        // text is a message id translated here; Yes re-enters connectSelectedDevice, which asks
        // for confirmation again before reconnecting.
        CustomMessageDialogReturn choice = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, MainContext.getInstance().getActivity(), "", TranslationUtil.getStringByMessageId(text));
        if (choice == CustomMessageDialogReturn.YES_OR_OK) {
            Log.d("ConnectionTask","onPostExecute retry");
            connectSelectedDevice(selectedDeviceBean);
        } else {
            Log.d("ConnectionTask","onPostExecute no retry");
        }
    }

    @Override
    public void updateDeviceList(RemoteDeviceBean connectedDevice) {
        // Builds the adapter from remoteDeviceBeanList; with a null or empty list the new adapter
        // is built but not attached, so the visible list stays as it was.
        deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(this.remoteDeviceBeanList, this);
        if (remoteDeviceBeanList != null && remoteDeviceBeanList.size() > 0) {
            detectedDeviceList.setAdapter(deviceDetectedAdapter);
            detectedDeviceList.setFocusable(true);
            deviceDetectedAdapter.notifyDataSetChanged();
            // Reorders the stored list with the connected device only after the adapter has been
            // set up with it.
            remoteDeviceBeanList = RemoteDeviceUtil.reorder(remoteDeviceBeanList, connectedDevice);
        }
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // Ignores indexes outside the adapter's range, e.g. index 3 when three rows exist or a
        // negative index, so a click on a vanished row does nothing.
        if (clickedItemIndex >= 0 && clickedItemIndex < deviceDetectedAdapter.getItemCount()) {
            RemoteDeviceBean selectedDeviceBean = (RemoteDeviceBean) deviceDetectedAdapter.getItem(clickedItemIndex);
            if (selectedDeviceBean != null) {
                connectSelectedDevice(selectedDeviceBean);
            }
        }
    }

    @Override
    public void onGetRegistered(final List<RemoteDeviceBean> deviceRegisteredListToshow) {
        showRicDevice(deviceRegisteredListToshow);
    }

    @Override
    public void onSelectMachine(final RemoteDeviceBean selectedDeviceBean, final List<RemoteDeviceBean> deviceRegisteredListToshow) {
        // True starts the change-hardware path with a choice of registered serial numbers; false
        // offers to reset the device name instead.
        boolean showSelect = RemoteDeviceUtil.isHardwareChanged(selectedDeviceBean);
        if(showSelect) {
            if (CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.doYouWantToConfigure")) == CustomMessageDialogReturn.YES_OR_OK) {

                AlertDialog.Builder ad = new AlertDialog.Builder(getContext());

                // Rows hold serial numbers in the same order as deviceRegisteredListToshow, so a
                // tapped position indexes that list directly.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.change_hardware_list);
                for (int i = 0; i < deviceRegisteredListToshow.size(); i++) {
                    arrayAdapter.add(deviceRegisteredListToshow.get(i).getSerialNumber());
                }

                // which is the tapped row; e.g. with serials [S1, S2] tapping the second row
                // selects the bean at index 1 and its serial S2.
                ad.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RemoteDeviceBean selectedDevice = deviceRegisteredListToshow.get(which);
                        Log.d("ChangeHardware", "select: " + deviceRegisteredListToshow.get(which).getSerialNumber());
                        CustomMessageDialogReturn choice = CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.proceedToConfigure", new String[]{selectedDevice.getSerialNumber()}));

                        // The chosen serial is written onto the selected device bean, which is
                        // then used to build the connection manager for the change.
                        selectedDeviceBean.setSerialNumber(selectedDevice.getSerialNumber());
                        if (choice == CustomMessageDialogReturn.YES_OR_OK) {
                            // The connection manager is built from the updated bean; resetName
                            // false makes onConnectionChangeResult run the change setup task.
                            RemoteDeviceConnectionManager remoteDeviceConnectionManager = RemoteDeviceConnectionManagerFactory.create(getMainContext(), selectedDeviceBean, getMainContext().isDebug());
                            changeHardwareConnection(getMainContext(),remoteDeviceConnectionManager,selectedDeviceBean, false);
                        }
                    }
                });
                // Dismissing the serial list tears down the connection state and clears the saved
                // device, passing null so nothing is unpaired.
                ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        postHardwareSetup(null);
                    }
                });
                AlertDialog dialog = ad.create();
                dialog.setTitle(TranslationUtil.getStringByMessageId("application.app.device.hwChanged.configureHardwareTitle"));
                dialog.show();

            }
        } else {
            // The reset path needs two Yes answers, one naming the device's serial number and one
            // confirming; any No stops without further action.
            if (CustomMessageDialogReturn.YES_OR_OK == CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.doYouWantToResetName", new String[]{selectedDeviceBean.getSerialNumber()}))) {
                if (CustomMessageDialogReturn.YES_OR_OK == CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.hwChanged.doYouWantToResetAreYouSure"))) {
                    RemoteDeviceConnectionManager remoteDeviceConnectionManager = RemoteDeviceConnectionManagerFactory.create(getMainContext(), selectedDeviceBean, getMainContext().isDebug());
                    // resetName true makes onConnectionChangeResult run the reset setup task.
                    changeHardwareConnection(getMainContext(), remoteDeviceConnectionManager, selectedDeviceBean, true);
                }
            }
        }
    }

    private void changeHardwareConnection(MainContext mainContext, RemoteDeviceConnectionManager remoteDeviceConnectionManager, RemoteDeviceBean selectedDeviceBean, boolean resetName) {
        // The task reports through onConnectionChangeResult, passing resetName back so the right
        // setup task follows.
        BackgroundDeviceConnectionHardwareChangeTask connectionTask = new BackgroundDeviceConnectionHardwareChangeTask(mainContext,remoteDeviceConnectionManager,selectedDeviceBean, this, resetName);
        connectionTask.execute();
    }

}
