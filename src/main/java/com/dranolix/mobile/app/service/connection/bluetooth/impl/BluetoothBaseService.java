/*
 * Base class for the app's Bluetooth connection services. It finds the system Bluetooth adapter,
 * turns it on after checking the connect permission, and answers enabled, paired and
 * GATT-connected queries. It maps a RemoteDeviceBean to a system BluetoothDevice by matching its
 * MAC address against the bonded devices. Subclasses provide the device-validity check and drive
 * the discovering flag through setDiscovering. The validator and adapter passed to the constructor
 * must be the Bluetooth-specific types for the getters to work.
 */
package com.dranolix.mobile.app.service.connection.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapterBt;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidatorBt;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.connection.common.ConnectionServiceBase;
import com.dranolix.mobile.app.util.PermissionUtil;

import java.util.List;
import java.util.Set;

public abstract class BluetoothBaseService extends ConnectionServiceBase implements BluetoothService {

    private static final String TAG = "BluetoothService";
    /**
     * Read through isDiscovering() and written only through setDiscovering, which subclasses call
     * when a discovery run starts or ends.
     */
    private boolean isDiscovering = false;

    public BluetoothBaseService(MainContext mainContext, RemoteDeviceValidator validator, RemoteDeviceAdapter adapter, boolean debug) {
        super(mainContext,validator,adapter,debug);
    }

    /**
     * Downcasts the validator given to the constructor; a validator that is not a
     * RemoteDeviceValidatorBt throws ClassCastException here.
     */
    protected RemoteDeviceValidatorBt getValidator() {
        return (RemoteDeviceValidatorBt) validator;
    }

    /**
     * Same downcast rule as getValidator: the adapter given to the constructor must be a
     * RemoteDeviceAdapterBt.
     */
    protected RemoteDeviceAdapterBt getAdapter() {
        return (RemoteDeviceAdapterBt) adapter;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Subclasses decide which system devices go on to bean adaptation and validation.
     */
    protected abstract boolean isValidBluetoothDevice(BluetoothDevice device);

    /**
     * These three type checks are exclusive, and a device reporting DEVICE_TYPE_UNKNOWN matches
     * none of them.
     */
    protected boolean isBLEDevice(BluetoothDevice device) {
        return device.getType() == BluetoothDevice.DEVICE_TYPE_LE;
    }

    protected boolean isDualModeDevice(BluetoothDevice device) {
        return device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL;
    }

    protected boolean isClassicModeDevice(BluetoothDevice device) {
        return device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC;
    }

    protected BluetoothAdapter getBluetoothAdapter() {
        // API 17 and below uses the static default adapter; newer levels go through the
        // BluetoothManager system service. Either path can yield null on hardware without
        // Bluetooth, which the callers below check.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return BluetoothAdapter.getDefaultAdapter();
        } else {
            return getBluetoothManager().getAdapter();
        }
    }

    protected BluetoothManager getBluetoothManager() {
        return (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    @Override
    public boolean isDiscovering() {
        return isDiscovering;
    }

    protected void setDiscovering(boolean discovering ) {
        this.isDiscovering = discovering;
    }

    @Override
    public boolean enable() {
        return enableBluetooth();
    }

    @Override
    public boolean enableBluetooth() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        // An adapter that is already on returns true at once, without any permission check.
        if (!bluetoothAdapter.isEnabled()) {
            showToastDebug("Bluetooth adapter is disabled. Enabling...");
            // Without BLUETOOTH_CONNECT this returns false right after asking for the permission,
            // since the adapter is not enabled in this call.
            if (ActivityCompat.checkSelfPermission(
                    MainContext.getInstance().getMainActivity(),
                    "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.requestForSpecificPermission();
                return false;
            }
            // enable() only starts the switch-on, so the short sleep gives the adapter time before
            // isEnabled is read; a slower adapter still gives false here.
            bluetoothAdapter.enable();
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return bluetoothAdapter.isEnabled();
        }
        showToastDebug("Bluetooth adapter is enabled.");
        return true;
    }

    @Override
    public boolean isEnabled() {
        return isEnabledBluetooth();
    }

    @Override
    public boolean isEnabledBluetooth() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Tells only whether Bluetooth hardware exists, not whether it is turned on.
     */
    protected boolean checkBluetooth() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            Log.d(getClass().getSimpleName(), "Bluetooth not supported");
            return false;
        }
        Log.d(getClass().getSimpleName(), "Bluetooth supported");
        return true;
    }

    @Override
    public boolean isPaired(RemoteDeviceBean remoteDeviceBean) {
        BluetoothDevice bluetoothDevice = getBluetoothDevice(remoteDeviceBean);
        if (bluetoothDevice == null) {
            return false;
        }
        return bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Only bonded devices are searched, by exact, case-sensitive string comparison of the address,
     * so an unpaired device or a MAC in another letter case gives null.
     */
    protected BluetoothDevice getBluetoothDevice(RemoteDeviceBean remoteDeviceBean) {
        Set<BluetoothDevice> pairedDevices = getBluetoothAdapter().getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice bluetoothDevice : pairedDevices) {
                if (bluetoothDevice.getAddress().equals(remoteDeviceBean.getMacAddress())) {
                    return bluetoothDevice;
                }
            }
        }
        return null;
    }

    @Override
    public BluetoothDevice getCurrentBluetoothDevice(RemoteDeviceBean currentDeviceDetectedBean) {
        // Stores the bean as the current device first, so the lookup that follows and later calls
        // without an argument use it.
        setCurrentDeviceBean(currentDeviceDetectedBean);
        return getCurrentBluetoothDevice();
    }

    @Override
    public BluetoothDevice getCurrentBluetoothDevice() {
        return getBluetoothDevice(getCurrentDeviceBean());
    }

    @Override
    public boolean isConnected(BluetoothDevice bluetoothDevice ) {
        // Only the GATT profile state is read, so a classic-only link is not reported as connected
        // here.
        int state = getBluetoothManager().getConnectionState(bluetoothDevice, BluetoothProfile.GATT);
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isDisconnected(BluetoothDevice bluetoothDevice) {
        int state = getBluetoothManager().getConnectionState(bluetoothDevice, BluetoothProfile.GATT);
        return state == BluetoothProfile.STATE_DISCONNECTED;
    }

    @Override
    public boolean disconnect(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return false;
        }
        // The app's link to a device is the current machine's: dropping it goes through the machine.
        MachineContext machineContext = getMachineContext();
        // A device that is not the current machine's remote is not disconnected at all, and the
        // result then just reflects its current GATT state.
        if (machineContext != null && bluetoothDevice.getAddress().equals(machineContext.getMachineRemote().getRemoteDevice().getMacAddress())) {
            machineContext.disconnect();
        }
        // Checked right after the call, so a disconnect that the stack completes later can still
        // give false here.
        return !isConnected(bluetoothDevice);
    }

    @Override
    public List<RemoteDeviceBean> getAllPairedDevices() {
        // Delegates with forceReload false.
        return getAllPairedDevices(false);
    }

    @Override
    public void invalidateCache() {
    }

    @Override
    public void deleteSavedData() {
    }
}
