/*
 * Lets the user enter or edit a Wi-Fi machine's variant, serial number, IP address and access
 * point credentials, and stores the result as a RemoteDeviceBean through the configuration
 * service. getInstance hands in the bean, which may be null for a new device. onCreateView fills
 * the fields from that bean, falls back to the connected SSID and hint IP from WifiService, and
 * wires the back, save and variant-picker controls. selectMachineType changes the shared variant
 * state (currMachineVariant, machineTypeString) that save later reads to build the device name.
 * save asks for confirmation and validates through checkIfValid. updateRemoteDeviceBean then
 * rewrites the bean or replaces it with a new one, which is persisted before the dialog closes.
 */
package com.dranolix.mobile.app.gui.device;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.mobile.app.machine.MachineConnectionMapping;
import com.dranolix.mobile.app.machine.MachineRemoteDiscoveringAdapter;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.validator.ValidatorUtil;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.List;

/**
 * Registered as a navigation listener, but onNavigationItemSelected handles no item.
 */
public class DeviceEditSettings extends DialogFragment implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bean being edited; null means save creates a new one. updateRemoteDeviceBean may swap in a
     * fresh instance, so the object the caller passed in is not necessarily the one that gets
     * saved.
     */
    private RemoteDeviceBean remoteDeviceBean;

    private EditText machineIpAddress;
    private AppCompatButton saveButton;

    private EditText machineSeriesEdit;
    private ImageButton backArrow;
    private Toolbar toolbar;
    private TextView machineNameLabel;
    private TextView serialNumberLabel;
    private TextView machineType;
    private TextView machineWifiPassword;
    private TextView machineWifiSsid;

    /**
     * Wi-Fi capable variants, loaded in onCreateView; they feed the picker list and decide whether
     * the picker is enabled at all.
     */
    private List<SdkwMachineVariant> machineVariantList;
    /**
     * Read only by delete(): when false it shows an error message instead of asking for
     * confirmation.
     */
    private Boolean enableDelete = true;
    /**
     * Prefix joined to the serial to form the saved name. Example: serial 12345 gives
     * BI1007-12345. It changes when a variant is picked in selectMachineType or resolved from the
     * bean in onCreateView.
     */
    private String machineTypeString = "BI1007-";
    /**
     * Set to the BI code of the variant last picked in selectMachineType, where it starts the
     * label text; the initial value is the enum name instead.
     */
    private String actualMachineVariantName = SdkwMachineVariant.M007StdClean.name();
    /**
     * Variant written into the bean on save, both as its enum name and through its BI code; it
     * stays M007StdClean when the bean yields no variant.
     */
    private SdkwMachineVariant currMachineVariant = SdkwMachineVariant.M007StdClean;
    private EditText wifiSsidEdit;
    private EditText wifiPasswordEdit;
    private TextView machineAddressLabel;

    /**
     * The bean is handed over as a plain field rather than through fragment arguments; pass null
     * to add a new device.
     */
    public static DeviceEditSettings getInstance(RemoteDeviceBean remoteDeviceBean) {
        DeviceEditSettings fragment = new DeviceEditSettings();
        fragment.setRemoteDeviceBean(remoteDeviceBean);
        return fragment;
    }

    public void setRemoteDeviceBean(RemoteDeviceBean remoteDeviceBean) {
        this.remoteDeviceBean = remoteDeviceBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Source of fallbacks for fields the bean leaves empty: the current SSID and a hint IP.
        WifiService wifiService = MainContext.getInstance().getServices().getWifiService();

        View view = inflater.inflate(R.layout.fragment_device_edit_settings, container, false);
        machineVariantList = MachineConnectionMapping.getVariantBySupportedConnection(RemoteDeviceConnectionType.WIFI);

        backArrow = (ImageButton) view.findViewById(R.id.back_arrow);

        // The toolbar belongs to the host activity, not to this inflated view, so it is looked up
        // through getActivity().
        toolbar = 	getActivity().findViewById(R.id.topAppBar);

        saveButton = (AppCompatButton) view.findViewById(R.id.save_button);
        machineSeriesEdit = (EditText) view.findViewById(R.id.machineSeriesEdit);
        machineIpAddress = (EditText) view.findViewById(R.id.machineAddressEdit);
        wifiSsidEdit = (EditText) view.findViewById(R.id.machineWifiSsidEdit);
        wifiPasswordEdit = (EditText) view.findViewById(R.id.machineWifiPasswordEdit);

        machineType = (TextView) view.findViewById(R.id.mVariantTextView);
        // Shows the default variant until a bean supplies another one below.
        machineType.setText(MachineCodingAdapter.getWifiSSIDPrefix(SdkwMachineVariant.M007StdClean) + " - " + MachineCodingAdapter.getDescription(SdkwMachineVariant.M007StdClean));

        machineNameLabel = (TextView) view.findViewById(R.id.machineNameLabel);
        machineNameLabel.setText(TranslationUtil.getStringByMessageId("application.app.device.machineName"));
        serialNumberLabel = (TextView) view.findViewById(R.id.serilaNumberLabel);
        serialNumberLabel.setText(TranslationUtil.getStringByMessageId("settings.machine.serialnumber"));
        machineAddressLabel = (TextView) view.findViewById(R.id.machineAddressLabel);
        machineAddressLabel.setText(TranslationUtil.getStringByMessageId("application.app.ipAddress"));
        machineWifiSsid = (TextView) view.findViewById(R.id.machineWifiSsid);
        machineWifiSsid.setText(TranslationUtil.getStringByMessageId("param.settings.network.wifi.accessPoint.ssid"));
        machineWifiPassword = (TextView) view.findViewById(R.id.machineWifiPassword);
        machineWifiPassword.setText(TranslationUtil.getStringByMessageId("param.settings.network.wifi.accessPoint.password"));


        ((MainActivity)getActivity()).enableToolbarMenu(true);

        // Without a bean every field stays empty and the default variant and name prefix are kept.
        if (this.remoteDeviceBean != null){
            // Variant and name prefix change together, so a later save builds the name from the
            // variant that is shown.
            if (MachineRemoteDiscoveringAdapter.getMachineVariant(this.remoteDeviceBean) != null){
                currMachineVariant = MachineRemoteDiscoveringAdapter.getMachineVariant(this.remoteDeviceBean);
                machineTypeString = MachineCodingAdapter.getBICode(currMachineVariant) + "-";
            }
            machineType.setText(MachineCodingAdapter.getWifiSSIDPrefix(currMachineVariant) + " - " + MachineCodingAdapter.getDescription(currMachineVariant));
            machineSeriesEdit.setText(remoteDeviceBean.getSerialNumber());
            if (this.remoteDeviceBean.getConnectionType() == RemoteDeviceConnectionType.WIFI){
                // For an unnamed Wi-Fi bean the serial comes from the connected SSID, taking the
                // part after the first hyphen. Example: SSID ABC-123-X splits into ABC, 123 and X,
                // so 123 replaces the serial; an SSID with no hyphen keeps the bean's serial.
                if (this.remoteDeviceBean.getName().equals("") && wifiService.getSsid() != null){
                    String[] res = wifiService.getSsid().split("-");
                    if (res.length > 1){
                        String serial = res[1];
                        machineSeriesEdit.setText(serial);
                    }
                }
                // A stored IP wins over the service's hint IP; if both are missing the field stays
                // empty.
                if (this.remoteDeviceBean.getIpAddress() != null && !this.remoteDeviceBean.getIpAddress().equals("")){
                    machineIpAddress.setText(this.remoteDeviceBean.getIpAddress());
                } else if (wifiService.getHintIp() != null){
                    machineIpAddress.setText(wifiService.getHintIp());
                }
                // The password is taken only from the bean, never from WifiService.
                if (this.remoteDeviceBean.getWifiPassword() != null && !this.remoteDeviceBean.getWifiPassword().equals("")){
                    wifiPasswordEdit.setText(this.remoteDeviceBean.getWifiPassword());
                }
                // A stored SSID wins; otherwise the currently connected SSID is offered.
                if (this.remoteDeviceBean.getWifiSsid() != null && !this.remoteDeviceBean.getWifiSsid().equals("")){
                    wifiSsidEdit.setText(this.remoteDeviceBean.getWifiSsid());
                } else if (wifiService.getSsid() != null){
                    wifiSsidEdit.setText(wifiService.getSsid());
                }
            }
        }

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hides the soft keyboard before save opens its confirmation dialog.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                save();
            }
        });

        machineType.setBackgroundResource(R.drawable.combobox_normal_select);
        machineType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMachineType();
            }
        });

        // With one Wi-Fi variant or none there is nothing to choose, so the picker is disabled.
        if (machineVariantList.size() <= 1){
            machineType.setEnabled(false);
        } else {
            machineType.setEnabled(true);
        }

        updateHeader();

        return view;
    }

    /**
     * Opens a list of the Wi-Fi variants. Picking one updates the label, the variant and the name
     * prefix that save reads; cancel leaves all three unchanged.
     */
    private void selectMachineType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final DeviceSdkwMachineVariantAdapter adapter = new DeviceSdkwMachineVariantAdapter(getContext(), R.id.mVariantTextView, machineVariantList);

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The adapter is built over machineVariantList, so the tapped position maps back
                // to a variant.
                currMachineVariant = (SdkwMachineVariant) adapter.getItem(which);
                actualMachineVariantName = MachineCodingAdapter.getBICode(currMachineVariant);
                // Here the label starts with the BI code, while onCreateView starts it with the
                // Wi-Fi SSID prefix.
                machineType.setText(actualMachineVariantName + " - " + MachineCodingAdapter.getDescription(currMachineVariant));
                machineTypeString = MachineCodingAdapter.getBICode(currMachineVariant) + "-";
            }
        });

        builder.show();
    }

    /**
     * Runs only when the yes/no dialog returns YES_OR_OK. The name is the current prefix followed
     * by the serial exactly as typed, with no trimming. Validation comes before any change to the
     * bean, and the dialog closes only after the bean is stored.
     */
    private void save() {
        if (CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, this.getContext(), "",
                TranslationUtil.getStringByMessageId("application.app.device.sdkw.save")) == CustomMessageDialogReturn.YES_OR_OK) {
            String serial = machineSeriesEdit.getText().toString();
            String name = machineTypeString + machineSeriesEdit.getText().toString();
            String ip = machineIpAddress.getText().toString();
            String ssid = wifiSsidEdit.getText().toString();
            String pass = wifiPasswordEdit.getText().toString();
            // The first invalid field shows its message and returns here, leaving the bean
            // untouched and the dialog open for correction.
            if (!checkIfValid(serial, ip, ssid, pass)) {
                return;
            }
            updateRemoteDeviceBean(name, serial, ip, ssid, pass);
            // addRemoteDeviceAndSave receives whichever bean updateRemoteDeviceBean left, whether
            // new or reused.
            if (remoteDeviceBean != null) {
                MainContext.getInstance().getServices().getConfigurationService().addRemoteDeviceAndSave(remoteDeviceBean);
                dismiss();
            }
        }
    }

    /**
     * Asks for confirmation, removes the bean through the configuration service, then pops the
     * back stack with goBack rather than calling dismiss. With no bean, a confirmed delete does
     * nothing.
     */
    private void delete() {
        if (enableDelete) {
            if (CustomMessageDialog.showDialog(CustomMessageDialogType.YES_NO, this.getContext(), "",
                    TranslationUtil.getStringByMessageId("application.app.device.sdkw.delete")) == CustomMessageDialogReturn.YES_OR_OK) {
                if (remoteDeviceBean != null) {
                    MainContext.getInstance().getServices().getConfigurationService().deleteRemoteDeviceAndSave(remoteDeviceBean);
                    this.goBack();
                }
            }
        } else {
            CustomMessageDialog.showDialog(CustomMessageDialogType.OK, this.getContext(), "",
                    TranslationUtil.getStringByMessageId("application.app.device.sdkw.deleteError"));
        }
    }

    /**
     * Writes every field and marks the bean as not detected. A fresh bean is built when there is
     * none or when the new name differs from the stored one, and the old object keeps its old
     * values. Example: stored name BI1007-12345 with serial edited to 12346 gives a new bean named
     * BI1007-12346. An unchanged name overwrites the existing bean in place.
     */
    private void updateRemoteDeviceBean(String name, String serial, String ip, String ssid, String pass) {

        if (remoteDeviceBean == null) {
            remoteDeviceBean = new RemoteDeviceBean(RemoteDeviceConnectionType.WIFI);
            remoteDeviceBean.setName(name);
            remoteDeviceBean.setIpAddress(ip);
            // The port is fixed at 4444 in every branch and is not editable on this screen.
            remoteDeviceBean.setPort(4444);
            remoteDeviceBean.setSerialNumber(serial);
            remoteDeviceBean.setMachineVariant(currMachineVariant.name());
            remoteDeviceBean.setCode(MachineCodingAdapter.getBICode(currMachineVariant));
            remoteDeviceBean.setWifiSsid(ssid);
            remoteDeviceBean.setWifiPassword(pass);
            remoteDeviceBean.setDetected(false);
        } else if (!remoteDeviceBean.getName().equals(name)) {
            remoteDeviceBean = new RemoteDeviceBean(RemoteDeviceConnectionType.WIFI);
            remoteDeviceBean.setName(name);
            remoteDeviceBean.setIpAddress(ip);
            remoteDeviceBean.setPort(4444);
            remoteDeviceBean.setSerialNumber(serial);
            remoteDeviceBean.setMachineVariant(currMachineVariant.name());
            remoteDeviceBean.setCode(MachineCodingAdapter.getBICode(currMachineVariant));
            remoteDeviceBean.setWifiSsid(ssid);
            remoteDeviceBean.setWifiPassword(pass);
            remoteDeviceBean.setDetected(false);
        } else {
            remoteDeviceBean.setName(name);
            remoteDeviceBean.setIpAddress(ip);
            remoteDeviceBean.setPort(4444);
            remoteDeviceBean.setSerialNumber(serial);
            remoteDeviceBean.setMachineVariant(currMachineVariant.name());
            remoteDeviceBean.setCode(MachineCodingAdapter.getBICode(currMachineVariant));
            remoteDeviceBean.setWifiSsid(ssid);
            remoteDeviceBean.setWifiPassword(pass);
            remoteDeviceBean.setDetected(false);
        }

    }

    /**
     * Checks run in a fixed order: serial, IP, password, then SSID. Each failure shows one error
     * dialog and returns false at once, so with several bad fields only the first one is reported
     * per attempt.
     */
    private boolean checkIfValid(String serial, String ip, String ssid, String pass) {
        if (!ValidatorUtil.isValidSerial(serial)) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, this.getContext(),
                    TranslationUtil.getStringByMessageId("application.app.registration.userDataErrorAlert"),
                    TranslationUtil.getStringByMessageId("configuration.enterMachineSerialNumberTitle"));
            return false;
        } else if (!ValidatorUtil.isValidIp(ip)) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, this.getContext(),
                    TranslationUtil.getStringByMessageId("application.app.registration.userDataErrorAlert"),
                    TranslationUtil.getStringByMessageId("application.app.ipAddress"));
            return false;
        } else if (!ValidatorUtil.isValidWifiApPassword(pass)) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, this.getContext(),
                    TranslationUtil.getStringByMessageId("application.app.registration.userDataErrorAlert"),
                    TranslationUtil.getStringByMessageId("param.settings.network.wifi.accessPoint.passwordError"));
            return false;
        } else if (!ValidatorUtil.isValidWifiApSsid(ssid)) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, this.getContext(),
                    TranslationUtil.getStringByMessageId("application.app.registration.userDataErrorAlert"),
                    TranslationUtil.getStringByMessageId("param.settings.network.wifi.accessPoint.ssidError"));
            return false;
        }
        return true;
    }

    /**
     * Pops the top back stack entry when there is one; with an empty back stack nothing happens.
     */
    public void goBack() {
        FragmentManager fragmentManager = getFragmentManager();

        Fragment currFragment = fragmentManager.getFragments()
                .get(fragmentManager.getFragments().size() - 1);
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Lets the activity refresh the right side of its toolbar once this screen is detached. A
     * NullPointerException raised while doing so is printed and then ignored.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try{
            ((MainActivity)getActivity()).updateToolBarRight();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Returning false reports every navigation item as not handled here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets the host toolbar title to the edit-configuration text; it is called at the end of
     * onCreateView.
     */
    private void updateHeader() {
        ((MainActivity)getActivity()).updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.device.editMachineConfiguration"));
    }

    /**
     * Hides the keyboard through the clicked view's window token; HIDE_NOT_ALWAYS leaves it open
     * if it was shown with SHOW_FORCED.
     */
    private void hideKeyboard(View view){
        InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
