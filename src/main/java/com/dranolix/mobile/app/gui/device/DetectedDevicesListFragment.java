/*
 * Shows the remote devices found over Bluetooth, plus Wi-Fi devices when the Wi-Fi setting is on,
 * lets the user pick one and drives a background connection to it. onCreateView wires the services
 * and views, then either tries the saved device through autoConnect or starts a discovery scan.
 * The discovering task reports back through refreshDeviceList and updateDeviceList, which rebuild
 * the adapter over remoteDeviceBeanList. Tapping a row asks for confirmation, then
 * proceedToConnect hides the list and starts a BackgroundDeviceConnectionTask with this fragment
 * as listener; its outcome reaches manageKDTReturn, which shows dialogs, restores the controls or
 * offers a retry.
 */
package com.dranolix.mobile.app.gui.device;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.builder.RemoteDeviceBuilder;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.discovering.RemoteDeviceDiscoveringManager;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Serves as the row-click target of the adapter, the long-click handler and the callback of both
 * the discovering and the connection tasks.
 */
public class DetectedDevicesListFragment extends FragmentCommon implements DetectedDeviceAdapterRecycler.ListItemClickListener, AdapterView.OnItemLongClickListener, DevicesDiscoveringListener, DeviceConnectionListener {

    /**
     * Bundle key under which the scan flag is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String ALREADY_SCANNED_KEY = "alreadyScanned";

    private RecyclerView detectedDeviceList;
    /**
     * Device passed to the most recent proceedToConnect call.
     */
    private RemoteDeviceBean deviceToConnectBean;

    private BluetoothService bluetoothService;
    private DetectedDeviceAdapterRecycler deviceDetectedAdapter;
    /**
     * Backing list of the adapter; refreshDeviceList and updateDeviceList reassign it rather than
     * mutate it, and each reassignment is followed by a new adapter.
     */
    private List<RemoteDeviceBean> remoteDeviceBeanList;

    private Toolbar toolbar;
    private ImageButton cancelButton, machineIcon;
    private AppCompatButton addButton, searchMachineButton;
    private ProgressBar loaderConnectDevice;
    private ImageView loaderImageDevice;
    private TextView deviceToConnect, searchResultTitle, searchResultNotFound;

    private MainServices mainServices;
    private ParamService paramService;
    /**
     * Wi-Fi device setting read in onCreateView; when it is null or false the add button stays
     * hidden and long-click editing is off.
     */
    private ParamBoolean paramWifi;
    private UserBean user;
    private RemoteDeviceDiscoveringManager remoteDeviceDiscoveringManager;

    /**
     * Only one connection task is kept; proceedToConnect cancels the previous one before starting
     * another.
     */
    private BackgroundDeviceConnectionTask task;

    private BackgroundDevicesDiscoveringTask discoveringTask;


    /**
     * One-shot flag: onCreateView consumes it and resets it to false, so auto-connection runs for
     * a single view creation after setAutoConnection(true).
     */
    public boolean isAutoConnection = false;

    public static DetectedDevicesListFragment newInstance() {

        return new DetectedDevicesListFragment();
    }
    public void setAutoConnection(boolean value){isAutoConnection=value;}


    public DetectedDevicesListFragment() {
        super(DetectedDevicesListFragment.class.getSimpleName(), false, true);
    }

    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * one; the accessors below read and write this shared value through this.
     */
    private static boolean alreadyScanned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored, non-empty state brings the flag back, defaulting to false; otherwise the
        // flag is reset, so a fresh entry into the screen counts as not yet scanned.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            setAlreadyScanned(savedInstanceState.getBoolean(ALREADY_SCANNED_KEY, false));
        } else {
            //First time you enter in device menu
            setAlreadyScanned(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Services are resolved on each view creation, so the callbacks below can use them only
        // after onCreateView has run.
        mainServices = MainContext.getInstance().getServices();
        paramService = mainServices.getParamService();
        bluetoothService = mainServices.getBluetoothService();
        remoteDeviceDiscoveringManager = MainContext.getInstance().getDeviceDiscoveringManager();

        UserService userService = mainServices.getUserService();
        // If the current user cannot be read, the error is only printed and user keeps its earlier
        // value, null on first creation; the view is still built.
        try {
            user = userService.getCurrentUser();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        View rootView = inflater.inflate(R.layout.fragment_detected_devices_list, container, false);
        // The toolbar is looked up in the hosting activity, not in rootView, so the fragment must
        // be attached here.
        toolbar = getActivity().findViewById(R.id.topAppBar);

        this.loaderConnectDevice = rootView.findViewById(R.id.loader_connect_device);
        this.deviceToConnect = rootView.findViewById(R.id.deviceToConnect);
        this.addButton = rootView.findViewById(R.id.add_button);
        this.detectedDeviceList = rootView.findViewById(R.id.deviceDetectedList);
        this.searchResultTitle = rootView.findViewById(R.id.search_result_title);
        this.searchResultNotFound = rootView.findViewById(R.id.search_result_not_found);
        this.loaderImageDevice = rootView.findViewById(R.id.loader_image_device);

        // Starts empty; rows arrive later from discovery callbacks or from autoConnect.
        this.remoteDeviceBeanList = new ArrayList<>();
        this.deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(this.remoteDeviceBeanList, this);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        detectedDeviceList.setLayoutManager(llm);
        detectedDeviceList.setAdapter(deviceDetectedAdapter);
        this.searchMachineButton = rootView.findViewById(R.id.search_machine_button);
        this.searchMachineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discoverDevice();
            }
        });

        // Loads the stored remote device configuration before autoConnect and updateDeviceList
        // read the current remote device from the configuration service.
        mainServices.getConfigurationService().loadRemoteDeviceConfiguration();

        // WIFI
        this.paramWifi = paramService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
        // With Wi-Fi enabled, the add button opens DeviceEditSettings full-screen on an empty
        // Wi-Fi device so one can be entered by hand.
        if (this.paramWifi != null && this.paramWifi.getValue()) {
            this.addButton.setVisibility(View.VISIBLE);
            this.addButton.setClickable(true);

            this.addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DeviceEditSettings dialog = DeviceEditSettings.getInstance(RemoteDeviceBuilder.createEmptyRemoteDeviceWifi());
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
                    dialog.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "KeyBlankFragment");
                }
            });
        } else {
            this.addButton.setVisibility(View.GONE);
        }

        // A pending auto-connection wins; otherwise a scan starts only if no scan is recorded,
        // Bluetooth is on, and there is no current machine or it is not connected. Example:
        // Bluetooth on with a connected machine context starts no scan, and the list stays empty
        // until the search button is pressed.
        if (isAutoConnection) {
            isAutoConnection = false;
            autoConnect();
        } else if (!isAlreadyScanned()) {
            //First time you enter in device menu

            MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
            if (bluetoothService.isEnabledBluetooth()) {
                if (machineContext == null) {
                    discoverDevice();
                } else if (!machineContext.getMachineRemote().isConnected()) {
                    discoverDevice();
                }
            }
        }


        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag so onCreate can restore it after recreation.
        outState.putBoolean(ALREADY_SCANNED_KEY, isAlreadyScanned());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the candidates from discovered Wi-Fi devices, only when the Wi-Fi setting is on, plus
     * Bluetooth paired devices, and connects straight to the saved current device if a candidate
     * has the same name. Otherwise it refreshes the list and falls back to the same scan
     * conditions used in onCreateView.
     */
    public void autoConnect() {
        boolean checkIfExists = false;


        RemoteDeviceBean deviceDetectedBeanSaved = mainServices.getConfigurationService().getCurrentRemoteDevice();

        Log.d("DetectedDevicesList", "autoConnect: " + deviceDetectedBeanSaved.getMachineVariant());

        ParamBoolean isWifiActive = mainServices.getParamService().getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
        List<RemoteDeviceBean> detectedDeviceBeanList = new ArrayList<>();
        if (isWifiActive.getValue()) {
            detectedDeviceBeanList.addAll(mainServices.getWifiService().getAllDiscoveredDevices());
        }
        detectedDeviceBeanList.addAll(mainServices.getBluetoothService().getAllPairedDevices());

        for (RemoteDeviceBean deviceDetectedBean : detectedDeviceBeanList) {

            // Matching is by name only, and the saved bean, not the matched candidate, goes to
            // proceedToConnect.
            if (deviceDetectedBean.getName().equals(deviceDetectedBeanSaved.getName())) {
                checkIfExists = true;
                break;
            }
        }

        if (checkIfExists) {

            proceedToConnect(deviceDetectedBeanSaved);

        } else {

            // With the list still empty at this point, this call ends up showing the not-found
            // label.
            this.updateDeviceList(false);
            MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
            if (bluetoothService.isEnabledBluetooth()) {
                if (machineContext == null) {
                    discoverDevice();
                } else if (!machineContext.getMachineRemote().isConnected()) {
                    discoverDevice();
                }
            }
        }

    }

    @Override
    public void updateDeviceList(boolean discovering) {

        RemoteDeviceBean deviceDetectedBeanSaved = mainServices.getConfigurationService().getCurrentRemoteDevice();

        List<RemoteDeviceBean> detectedDeviceBeanList = new ArrayList<>();

        List<RemoteDeviceBean> detectedDeviceBeanListOrdered = RemoteDeviceUtil.reorder(this.remoteDeviceBeanList, deviceDetectedBeanSaved);


        if (detectedDeviceBeanListOrdered != null && detectedDeviceBeanListOrdered.size() > 0) {
            searchResultNotFound.setVisibility(View.GONE);

            MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
            if (machineContext != null) {
                // Each device connected to the current machine remote is swapped into slot 0.
                // Example: [A,B,C] with C connected becomes [C,B,A]; if B and C are both
                // connected, i=1 gives [B,A,C] and i=2 gives [C,A,B], so the last connected one
                // ends up first.
                for (int i = 0; i < detectedDeviceBeanListOrdered.size(); i++) {
                    if (RemoteDeviceUtil.isConnected(
                            machineContext.getMachineRemote(),
                            detectedDeviceBeanListOrdered.get(i))) {

                        RemoteDeviceBean firstDevice = detectedDeviceBeanListOrdered.get(0);
                        detectedDeviceBeanListOrdered.set(0, detectedDeviceBeanListOrdered.get(i));
                        detectedDeviceBeanListOrdered.set(i, firstDevice);

                    }
                }
            }
            // The field now refers to the reordered list, so later clicks and getItem calls see
            // this order.
            this.remoteDeviceBeanList = detectedDeviceBeanListOrdered;
            this.deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(this.remoteDeviceBeanList, this);
            detectedDeviceList.setAdapter(this.deviceDetectedAdapter);
            detectedDeviceList.setFocusable(true);

        } else {
            searchResultNotFound.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void update() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Editing is offered only with the Wi-Fi setting on, an in-range position and a Wi-Fi
        // device; returning false reports the event as not consumed.
        if (this.paramWifi != null && this.paramWifi.getValue() && position >= 0 && position < deviceDetectedAdapter.getItemCount()) {

            RemoteDeviceBean deviceDetectedBean = deviceDetectedAdapter.getItem(position);
            if (deviceDetectedBean != null && deviceDetectedBean.getConnectionType().equals(RemoteDeviceConnectionType.WIFI)) {

                // The dialog is created on an empty Wi-Fi device and then handed the selected bean
                // to edit.
                DeviceEditSettings dialog = DeviceEditSettings.getInstance(RemoteDeviceBuilder.createEmptyRemoteDeviceWifi());
                dialog.setRemoteDeviceBean(deviceDetectedBean);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
                dialog.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "KeyBlankFragment");
            }

        }

        return false;
    }

    private void connectSelectedDevice(final RemoteDeviceBean deviceDetectedBean) {

        // The dialog's returned value is compared directly; the message is the translated question
        // followed by the device name and "?". Any answer other than OK restores the search
        // controls and makes the list visible and clickable.
        if (CustomMessageDialog.showDialog(
                CustomMessageDialogType.OK_CANCEL,
                this.getActivity(),
                "",
                TranslationUtil.getStringByMessageId(
                        "application.app.detectedDevices.connectAnswer"
                ) + " " + deviceDetectedBean.getName() + "?"
        ) == CustomMessageDialogReturn.YES_OR_OK) {

            this.proceedToConnect(deviceDetectedBean);

        } else {
            enableGui(true, true);
        }


    }

    private void proceedToConnect(RemoteDeviceBean deviceDetectedBean) {
        // The connection manager is built for this device, with MainContext's debug flag, before
        // any earlier task is cancelled.
        RemoteDeviceConnectionManager remoteDeviceConnectionManager = RemoteDeviceConnectionManagerFactory.create(
                MainContext.getInstance(),
                deviceDetectedBean,
                MainContext.getInstance().isDebug());


        this.deviceToConnectBean = deviceDetectedBean;

        if (this.task != null) {
            Log.d("ConnectionTask", "Il task non e' null");
            // A previous task that is not yet cancelled has onCancelled invoked on it before the
            // new task replaces it.
            if (!this.task.isCancelled()) {
                Log.d("ConnectionTask", "Il task non e' terminato. Lo termino");
                this.task.onCancelled();
            }
        }
        Log.d("WifiServiceAdvance", "faccio partire il connection manager");

        // Hides the list, search and add controls while connecting; enableGui brings them back.
        this.loaderConnectDevice.setVisibility(View.VISIBLE);
        this.detectedDeviceList.setVisibility(View.GONE);
        this.searchMachineButton.setVisibility(View.GONE);
        this.addButton.setVisibility(View.GONE);

        this.task = new BackgroundDeviceConnectionTask(MainContext.getInstance(), remoteDeviceConnectionManager, deviceDetectedBean, this);
        this.task.execute();
    }

    /**
     * Listener-facing form; with newStatus false it never makes the list visible again.
     */
    public void enableGui(boolean value) {
        enableGui(value, false);
    }

    /**
     * When value is true, this shows search, shows add when Wi-Fi is on, and unblocks back
     * navigation in MainActivity; when false, it makes the list non-clickable and blocks back.
     * newStatus additionally makes the list visible in both branches, and clickable in the true
     * branch.
     */
    private void enableGui(boolean value, boolean newStatus) {

        if (value) {

            this.searchMachineButton.setVisibility(View.VISIBLE);
            if (this.paramWifi != null && this.paramWifi.getValue()) {
                this.addButton.setVisibility(View.VISIBLE);
                this.addButton.setClickable(true);
            }
            if (newStatus) {
                this.detectedDeviceList.setClickable(true);
                this.detectedDeviceList.setVisibility(View.VISIBLE);
            }

            // getActivity() is null when the fragment is detached; the resulting
            // NullPointerException is caught and printed, so the back-block flag is left
            // unchanged.
            try {
                ((MainActivity) this.getActivity()).setBlockBackDetectList(false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {
            this.detectedDeviceList.setClickable(false);
            if (newStatus) {
                this.detectedDeviceList.setVisibility(View.VISIBLE);
            }

            try {
                ((MainActivity) this.getActivity()).setBlockBackDetectList(true);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Enables the search menu entry in the main activity before navigating to it.
     */
    public void goToSearchMenu() {
        MainContext.getInstance().getMainActivity().setAvailableSearchMenu(true);
        goToFragment(R.id.nav_home_search);
    }

    @Override
    public void setLoadingBarVisible(boolean visibile) {

        if (visibile) {
            this.loaderConnectDevice.setVisibility(View.VISIBLE);
        } else {
            this.loaderConnectDevice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDeviceToConnectName(String name, RemoteDeviceBean remoteDeviceBean, boolean visibile) {
        if (visibile) {
            this.deviceToConnect.setVisibility(View.VISIBLE);
            this.deviceToConnect.setText(name);
            this.loaderImageDevice.setVisibility(View.VISIBLE);
            if (remoteDeviceBean.getToolModelView() != null) {
                int idImageResource = ImageUtil.getDrawableFromString(remoteDeviceBean.getToolModelView().getGenericImageFileName());
                if (idImageResource != 0) {
                    Picasso.get().load(idImageResource).into(this.loaderImageDevice);
                }
            }
        } else {
            this.deviceToConnect.setVisibility(View.GONE);
            this.loaderImageDevice.setVisibility(View.GONE);
        }


    }

    /**
     * Discover devices.
     */
    private void discoverDevice() {

        // Without the Bluetooth scan permission it only requests it, and this call starts no scan.
        if (PermissionUtil.checkBTScanPermission()) {
            // Clears the adapter's rows before the discovering task runs with this fragment as its
            // listener.
            this.deviceDetectedAdapter.clearData();

            this.discoveringTask = new BackgroundDevicesDiscoveringTask(MainContext.getInstance(), this.remoteDeviceDiscoveringManager, this, false);
            this.discoveringTask.execute();
        } else {
            PermissionUtil.requestBTScanForSpecificPermission();
        }

    }

    public void setAlreadyScanned(boolean value) {
        // Writes the static field, so the value applies to every instance.
        this.alreadyScanned = value;
    }

    private boolean isAlreadyScanned() {
        return this.alreadyScanned;
    }

    @Override
    public void refreshDeviceList(final List<RemoteDeviceBean> remoteDeviceBeanList) {
        this.remoteDeviceBeanList = remoteDeviceBeanList;
        this.updateDeviceList(false);
    }

    @Override
    public void manageKDTReturn(RemoteDeviceBean deviceDetectedBean, KDTReturn kdtReturn) {

        MainContext mainContext = MainContext.getInstance();
        mainContext.getMainServices();

        if (kdtReturn.getKdtReturnType() != null) {

            // error is the return's property when non-empty, else the translated generic error;
            // most cases below pass it to getStringByMessageId again as a message id.
            String error = (kdtReturn.getProperty() != null && !kdtReturn.getProperty().equals("")) ? kdtReturn.getProperty() : TranslationUtil.getStringByMessageId("application.app.error.genericError");

            this.enableGui(true, true);
            LogListener.logMessage(Level.INFO, kdtReturn.getKdtReturnType().toString());
            switch (kdtReturn.getKdtReturnType()) {

                case USER_NOT_LOGGED:
                    // Uses the raw property as the message id, not error; a yes opens the login
                    // fragment.
                    if (CustomMessageDialog.showDialog(
                            CustomMessageDialogType.YES_NO,
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    kdtReturn.getProperty()
                            )) == CustomMessageDialogReturn.YES_OR_OK) {
                        ((MainActivity) MainContext.getInstance().getActivity()).goToLoginFragment();
                    } else {
                        this.enableGui(true, true);
                    }

                    break;
                case APPLICATION_NEED_TO_UPDATE:
                    CustomMessageDialog.showWarning(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            ));
                    break;

                case DEVICE_USER_NOT_REGISTERED:

                    // If accepted, the tool is linked to the user in a background task; declining
                    // restores the controls.
                    if (CustomMessageDialog.showUserCheckDialogWithLink(
                            this.getContext(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    "application.app.askAssociateMachine"
                            ),
                            this.getString(R.string.app_registration_check_eula)
                    )) {
                        new BackgroundLinkToolToUserTask(mainContext, deviceDetectedBean).execute();
                    } else {
                        this.enableGui(true, true);
                    }

                    break;

                case DEVICE_USER_ALREADY_REGISTERED:
                    this.enableGui(true, true);
                    break;

                case DEVICE_BT_IN_PAIRING:
                    if (CustomMessageDialog.showDialog(
                            CustomMessageDialogType.YES_NO,
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            )) == CustomMessageDialogReturn.YES_OR_OK) {
                        // Pairing is requested only on yes, and the controls are restored either
                        // way.
                        bluetoothService.pairDevice(deviceDetectedBean);
                    }
                    this.enableGui(true, true);
                    break;

                case CONSOLE_NOT_REGISTERED:
                    CustomMessageDialog.showError(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            ));
                    this.enableGui(true, true);
                    break;
                case CONNECT_MANUALLY_WIFI:
                    if (CustomMessageDialog.showDialog(
                            CustomMessageDialogType.YES_NO,
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            )) == CustomMessageDialogReturn.YES_OR_OK) {


                        // Opens the system Wi-Fi settings so the device's network can be joined by
                        // hand.
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        MainContext.getInstance().getActivity().startActivity(intent);

                    }
                    break;

                case CONNECTIVTY_MOBILE_DATA_WARNING:
                    if (CustomMessageDialog.showDialog(
                            CustomMessageDialogType.YES_NO,
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            )) == CustomMessageDialogReturn.YES_OR_OK) {

                        // Opens the mobile network operator settings.
                        Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                        MainContext.getInstance().getActivity().startActivity(intent);

                    }
                    this.enableGui(true, true);
                    break;
                case CONNECTION_ERROR:
                    CustomMessageDialog.showError(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            ));

                    break;
                case MACHINE_UNREACHABLE:

                    // The retry question shown here is the error text itself.
                    retryConnection(deviceDetectedBean, error);

                    break;
                case INTERNET_NOT_AVAILABLE:
                    CustomMessageDialog.showError(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            ));
                    break;
                case SERVICES_ERROR:

                    // The service error is shown first, then a fixed retry question follows.
                    CustomMessageDialog.showError(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    "application.app.remote.service.error.serviceError"
                            ));

                    retryConnection(deviceDetectedBean, "application.app.device.retryBluetoothConnection");

                    break;

                case GENERIC_ERROR:
                    // Falls back to the connection-error message id when error is null or empty.
                    error = (error == null || error.isEmpty()) ? "application.app.device.connectionError" : error;
                    CustomMessageDialog.showError(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    error
                            ));
                    retryConnection(deviceDetectedBean, "application.app.device.retryBluetoothConnection");
                    break;

                default:
                    CustomMessageDialog.showError(
                            mainContext.getActivity(),
                            "",
                            TranslationUtil.getStringByMessageId(
                                    "application.app.device.connectionError"
                            ));
                    retryConnection(deviceDetectedBean, "application.app.device.retryBluetoothConnection");
                    break;
            }

        } else {
            if (kdtReturn.getSdkwReturn().getSdkwReturnType() != null) {
                // Every SDKW return type takes the default branch.
                switch (kdtReturn.getSdkwReturn().getSdkwReturnType()) {
                    default:
                        CustomMessageDialog.showError(
                                mainContext.getActivity(),
                                "",
                                TranslationUtil.getStringByMessageId(
                                        "application.app.device.connectionError"
                                ));
                        retryConnection(deviceDetectedBean, "application.app.device.retryBluetoothConnection");
                        break;
                }
            }
        }
    }

    @Override
    public void updateDeviceList(final RemoteDeviceBean remoteDeviceBean) {

        this.deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(this.remoteDeviceBeanList, this);
        if (this.remoteDeviceBeanList != null && this.remoteDeviceBeanList.size() > 0) {

            // reorder the devices to put the given one in first position
            this.remoteDeviceBeanList = RemoteDeviceUtil.reorder(this.remoteDeviceBeanList, remoteDeviceBean);
            this.deviceDetectedAdapter = new DetectedDeviceAdapterRecycler(this.remoteDeviceBeanList, this);

            detectedDeviceList.setAdapter(this.deviceDetectedAdapter);
            detectedDeviceList.setFocusable(true);

            this.deviceDetectedAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onListItemClick(int position) {

        if (position >= 0 && position < deviceDetectedAdapter.getItemCount()) {

            RemoteDeviceBean deviceDetectedBean = deviceDetectedAdapter.getItem(position);
            if (deviceDetectedBean != null) {
                connectSelectedDevice(deviceDetectedBean);
            }

        }
    }

    /**
     * Asks the yes/no question identified by property; yes re-enters connectSelectedDevice, so the
     * user confirms the connection once more, and no only logs.
     */
    private void retryConnection(RemoteDeviceBean deviceDetectedBean, String property) {

        MainContext mainContext = MainContext.getInstance();

        if (CustomMessageDialog.showDialog(
                CustomMessageDialogType.YES_NO,
                mainContext.getActivity(),
                "",
                TranslationUtil.getStringByMessageId(
                        property
                )) == CustomMessageDialogReturn.YES_OR_OK) {

            Log.d("ConnectionTask", "onPostExecute retry");

            this.connectSelectedDevice(deviceDetectedBean);

        } else {
            Log.d("ConnectionTask", "onPostExecute no retry");
        }
    }
}
