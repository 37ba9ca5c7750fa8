/*
 * Finds nearby devices by running a classic Bluetooth inquiry and a BLE scan together. A broadcast
 * receiver adds each found device to a shared list, and getAllDiscoveredDevices turns a snapshot
 * of that list, plus any GATT-connected devices, into RemoteDeviceBeans filtered by the adapter
 * and validator, using advertising data captured by the BLE scan callback. Pairing enters a fixed
 * PIN through a receiver scoped to the one device being bonded, unpairing invokes removeBond by
 * reflection, and a third receiver watches ACL and adapter state to report connection status for
 * one monitored device. Pair and unpair only find devices that were discovered by an earlier
 * startDiscovery run.
 */
package com.dranolix.mobile.app.service.connection.bluetooth.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.builder.RemoteDeviceBuilder;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.discovering.BleScanCallback;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class BluetoothServiceAdvance extends BluetoothServiceSimple implements BluetoothService {

    /**
     * Set on the device before bonding starts and again when the pairing-request broadcast
     * arrives.
     */
    private static final String DEFAULT_PAIR_PIN = "1234";
    private BluetoothLeScanner bluetoothLeScanner;
    private BleScanCallback scanCallback;
    /**
     * Null until the first DISCOVERY_STARTED broadcast or the first read that finds GATT-connected
     * devices. It is replaced with a new list at every discovery start and is used by the pair and
     * unpair lookups.
     */
    private List<BluetoothDevice> bluetoothDevicesDiscovered;
    /**
     * Set by startCheckAlive and cleared by stopCheckAlive; the ACL disconnect handler compares
     * addresses against it.
     */
    private BluetoothDevice bluetoothDeviceMonitored;
    /**
     * Lets pairReceiver ignore broadcasts for other devices; it is cleared whenever the pair
     * receiver is unregistered.
     */
    private BluetoothDevice bluetoothDevicePairing;
    private BluetoothService.BluetoothCheckAliveListener bluetoothCheckAliveListener;

    public BluetoothServiceAdvance(MainContext mainContext, RemoteDeviceValidator validator, RemoteDeviceAdapter adapter, boolean debug) {
        super(mainContext,validator,adapter, debug);
    }

    @Override
    public List<RemoteDeviceBean> getAllDiscoveredDevices() {
        return getAllDiscoveredDevices(false);
    }

    @Override
    public List<RemoteDeviceBean> getAllDiscoveredDevices(boolean forceReload) {
        List<RemoteDeviceBean> remoteDeviceBeans = new ArrayList<>();
        List<BluetoothDevice> connectedDevices = this.getAllConnectedDevices();
        List<BluetoothDevice> devicesSnapshot = null;
        synchronized (this) {
            if (connectedDevices != null && connectedDevices.size() > 0) {
                if (bluetoothDevicesDiscovered == null) {
                    bluetoothDevicesDiscovered = new ArrayList<>();
                }
                bluetoothDevicesDiscovered.addAll(connectedDevices);
            }
            if (bluetoothDevicesDiscovered != null) {
                devicesSnapshot = new ArrayList<>(bluetoothDevicesDiscovered);
            }
        }
        if (devicesSnapshot != null) {
            try {
                for (BluetoothDevice bluetoothDevice : devicesSnapshot) {
                    RemoteDeviceBean remoteDeviceBean = null;
                    // Each device becomes a BLE or a classic bean by its reported type; a device
                    // of unknown type gets no bean and is skipped.
                    if (isBLEDevice(bluetoothDevice)) {
                        remoteDeviceBean = RemoteDeviceBuilder.build(bluetoothDevice, RemoteDeviceConnectionType.BT_BLE);
                    } else if (isDualModeDevice(bluetoothDevice) || isClassicModeDevice(bluetoothDevice)) {
                        remoteDeviceBean = RemoteDeviceBuilder.build(bluetoothDevice, RemoteDeviceConnectionType.BT);
                    }
                    if (remoteDeviceBean != null) {
                        // Null when no BLE scan has run or the callback holds nothing for this
                        // device; the adapter and validator receive it as is.
                        List<ADStructure> adStructures = getAdvertisingData(bluetoothDevice);
                        if (isValidBluetoothDevice(bluetoothDevice)) {
                            // The bean is adapted before validation, so the validator sees the
                            // adapted fields; a bean already in the result is not added twice.
                            getAdapter().adapt(remoteDeviceBean, forceReload, adStructures);
                            if (getValidator().isValid(remoteDeviceBean, forceReload, adStructures)) {
                                if (!remoteDeviceBeans.contains(remoteDeviceBean)) {
                                    remoteDeviceBeans.add(remoteDeviceBean);
                                }
                            }
                        }
                    }
                }
                // The pass runs over a snapshot, so devices the receiver adds meanwhile do not
                // disturb it.
                remoteDeviceBeans = getValidator().updateValid(remoteDeviceBeans);
            } catch (ConcurrentModificationException e) {
                // Any ConcurrentModificationException raised during the pass is only printed, and
                // the beans collected so far are returned without updateValid.
                e.printStackTrace();
            }
        }
        return remoteDeviceBeans;
    }

    private List<BluetoothDevice> getAllConnectedDevices() {
        return getBluetoothManager().getConnectedDevices(BluetoothProfile.GATT);
    }

    /**
     * Advertising data comes only from the BLE scan callback; each structure is logged at debug
     * level.
     */
    private List<ADStructure> getAdvertisingData(BluetoothDevice bluetoothDevice) {
        List<ADStructure> adStructures = null;
        if (scanCallback != null) {
            adStructures = scanCallback.getAdvertisingData(bluetoothDevice);
            if (adStructures != null) {
                for (ADStructure adStructure : adStructures) {
                    logDebug(getTAG(), "ADStructure: " + adStructure.toString());
                }
            }
        }
        return adStructures;
    }

    @Override
    protected boolean isValidBluetoothDevice(BluetoothDevice device) {
        // Devices with no advertised name or no address are left out of the discovered result.
        return (device.getName() != null && device.getAddress() != null);
    }

    @Override
    public List<RemoteDeviceBean> getAllDetectedDevices(boolean startDiscovery) {
        return getAllDetectedDevices(startDiscovery, false);
    }

    @Override
    public List<RemoteDeviceBean> getAllDetectedDevices(boolean startDiscovery, boolean forceReload) {
        if (startDiscovery) {
            startDiscovery();
            while (isDiscovering()) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                showToastDebug("Waiting discovering end...");
            }
            showToastDebug("Discovering end");
        }
        return getAllDiscoveredDevices(forceReload);
    }

    @Override
    public void startDiscovery() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        // The location permission request is asynchronous, so discovery goes ahead in this call
        // whether or not it is granted.
        if (ContextCompat.checkSelfPermission(MainContext.getInstance().getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainContext.getInstance().getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    200);
        }

        // Unregistering first keeps repeated starts from registering the receiver twice; the
        // exception thrown when it was not registered is ignored.
        try {
            MainContext.getInstance().getActivity().unregisterReceiver(dicoveringReceiver);
        } catch (Exception e) {
        }
        try {
            MainContext.getInstance().getActivity().registerReceiver(dicoveringReceiver, intentFilter);
        } catch (Exception e) {
        }
        // Cleared before the adapter checks so a failed start never leaves waiters looping. It is
        // set to true only when the classic inquiry has started, as only that ends with
        // DISCOVERY_FINISHED.
        setDiscovering(false);
        if (checkBluetooth()) {
            if (!isEnabledBluetooth()) {
                enableBluetooth();
            }
            // A running inquiry and BLE scan are stopped before the new start.
            if (getBluetoothAdapter().isDiscovering()) {
                getBluetoothAdapter().cancelDiscovery();
                if (bluetoothLeScanner != null && scanCallback != null) {
                    bluetoothLeScanner.stopScan(scanCallback);
                }
            }
            Log.d(getClass().getSimpleName(), "Bluetooth start discovery");
            boolean discoveryStarted = getBluetoothAdapter().startDiscovery();

            // The LE scanner is null while the adapter is off, and the BLE scan is then skipped.
            bluetoothLeScanner = getBluetoothAdapter().getBluetoothLeScanner();

            // Low-latency scanning with results batched every 1000 ms, and an empty filter list,
            // so every advertisement is reported.
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(1000).build();
            List<ScanFilter> filters = new ArrayList<>();

            // An existing callback is reused after clean(), so getAdvertisingData keeps reading
            // from the same object that this scan fills.
            if (scanCallback == null) {
                scanCallback = new BleScanCallback(this);
            } else {
                scanCallback.clean();
            }
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.startScan(filters, settings, scanCallback);
            }
            setDiscovering(discoveryStarted);
        } else {
            Log.e(getClass().getSimpleName(), "Bluetooth not supported");
        }
    }

    @Override
    public void stopDiscovery() {
        if (getBluetoothAdapter() != null) {
            getBluetoothAdapter().cancelDiscovery();
            if (bluetoothLeScanner != null && scanCallback != null) {
                bluetoothLeScanner.stopScan(scanCallback);
                scanCallback.clean();
            }
        }
    }

    @Override
    public void setCurrentDeviceBean(RemoteDeviceBean remoteDeviceBeanDetected) {
        super.setCurrentDeviceBean(remoteDeviceBeanDetected);
    }

    @Override
    public boolean pairDevice(RemoteDeviceBean remoteDeviceBean) {
        if (bluetoothDevicesDiscovered == null) {
            return false;
        }
        BluetoothDevice bluetoothDevice = null;
        for (BluetoothDevice bluetoothDeviceTmp : bluetoothDevicesDiscovered) {
            if (bluetoothDeviceTmp.getAddress().toUpperCase().equals(remoteDeviceBean.getMacAddress().toUpperCase())) {
                bluetoothDevice = bluetoothDeviceTmp;
                break;
            }
        }
        if (bluetoothDevice == null) {
            return false;
        }
        return pairDevice(bluetoothDevice);
    }

    private boolean pairDevice(BluetoothDevice device)  {
        try {
            device.setPin(DEFAULT_PAIR_PIN.getBytes());

            // Must come before the assignment below, since unregistering also clears
            // bluetoothDevicePairing; this also drops a receiver left over from an earlier
            // pairing.
            unregisterPairReceiver();
            bluetoothDevicePairing = device;
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // Priority 1000 lets this receiver take the pairing request before receivers with
            // lower priority.
            intentFilter.setPriority(1000);
            MainContext.getInstance().getActivity().registerReceiver(pairReceiver, intentFilter);
            // createBond only starts bonding and returns true at that point. On false the receiver
            // is removed at once, and any exception is printed and reported as false.
            boolean bondStarted = device.createBond();
            if (!bondStarted) {
                unregisterPairReceiver();
            }
            return bondStarted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void unregisterPairReceiver() {
        bluetoothDevicePairing = null;
        try {
            MainContext.getInstance().getActivity().unregisterReceiver(pairReceiver);
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver pairReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a device, or for any device other than the one being paired, are
            // ignored.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || bluetoothDevicePairing == null
                    || !bluetoothDevicePairing.getAddress().equals(device.getAddress())) {
                return;
            }
            if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {

                // The PIN is supplied again in answer to the system's pairing request, and bonding
                // is requested again.
                device.setPin(DEFAULT_PAIR_PIN.getBytes());
                showToastDebug("Auto-entering pin: "+DEFAULT_PAIR_PIN);
                device.createBond();

                showToastDebug("Pin entered and request sent...");
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                // BONDED and NONE are final states, so the receiver is removed on either one;
                // while BOND_BONDING it keeps listening.
                if (bondState == BluetoothDevice.BOND_BONDED || bondState == BluetoothDevice.BOND_NONE) {
                    unregisterPairReceiver();
                }
            }
        }
    };

    @Override
    public boolean unPairDevice(RemoteDeviceBean remoteDeviceBean) {
        if (bluetoothDevicesDiscovered == null) {
            return false;
        }
        BluetoothDevice bluetoothDevice = null;
        for (BluetoothDevice bluetoothDeviceTmp : bluetoothDevicesDiscovered) {
            if (bluetoothDeviceTmp.getAddress().toUpperCase().equals(remoteDeviceBean.getMacAddress().toUpperCase())) {
                bluetoothDevice = bluetoothDeviceTmp;
                break;
            }
        }
        if (bluetoothDevice == null) {
            return false;
        }
        boolean result = unPairDevice(bluetoothDevice);
        if (result) {
            bluetoothDevicesDiscovered.remove(bluetoothDevice);
        }
        return result;
    }

    /**
     * removeBond is looked up and invoked by reflection; true means only that the call threw
     * nothing, since the boolean it returns is ignored.
     */
    private boolean unPairDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does the same lookup and removal as unPairDevice but leaves the device in the discovered
     * list.
     */
    private boolean unpairDevice(RemoteDeviceBean remoteDeviceBean) {
        if (bluetoothDevicesDiscovered == null) {
            return false;
        }
        BluetoothDevice bluetoothDevice = null;
        for (BluetoothDevice bluetoothDeviceTmp : bluetoothDevicesDiscovered) {
            if (bluetoothDeviceTmp.getAddress().toUpperCase().equals(remoteDeviceBean.getMacAddress().toUpperCase())) {
                bluetoothDevice = bluetoothDeviceTmp;
                break;
            }
        }
        if (bluetoothDevice == null) {
            return false;
        }
        return unpairDevice(bluetoothDevice);
    }

    /**
     * Same reflective removeBond call as unPairDevice(BluetoothDevice), with the same
     * true-when-no-exception result.
     */
    private boolean unpairDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void startCheckAlive(BluetoothDevice bluetoothDevice, BluetoothService.BluetoothCheckAliveListener listener) {
        // Stopping first removes any earlier receiver and clears the previous device and listener,
        // so only one device is monitored at a time.
        stopCheckAlive();
        this.bluetoothDeviceMonitored = bluetoothDevice;
        this.bluetoothCheckAliveListener = listener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        try {
            MainContext.getInstance().getActivity().registerReceiver(this.checkAliveReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void stopCheckAlive() {
        try {
            MainContext.getInstance().getActivity().unregisterReceiver(this.checkAliveReceiver);
        } catch (Exception e) {
        }
        this.bluetoothDeviceMonitored = null;
        this.bluetoothCheckAliveListener = null;
    }

    private final BroadcastReceiver checkAliveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("BluetoothService", "checkAliveReceiver action [" + intent.getAction() + "]");
            if (intent.getAction() == null) {
                return;
            }
            // Only an ACL disconnect of the monitored device is reported, so the intent's device
            // is compared with it.
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDeviceMonitored != null && bluetoothCheckAliveListener != null
                        && disconnectedDevice != null
                        && bluetoothDeviceMonitored.getAddress().equals(disconnectedDevice.getAddress())) {
                    bluetoothCheckAliveListener.notifyDisconnect(bluetoothDeviceMonitored);
                    notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
                }
            }
            // An ACL connect of any device, not only the monitored one, reports CONNECTED while
            // monitoring is active.
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                if (bluetoothDeviceMonitored != null && bluetoothCheckAliveListener != null) {
                    notifyStatus(RemoteDeviceStatus.CONNECTED);
                }
            }
            // Turning the adapter off reports a disconnect for the monitored device; adapter ON
            // and CONNECTED states report CONNECTED.
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    bluetoothCheckAliveListener.notifyDisconnect(bluetoothDeviceMonitored);
                    notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
                }
                if (state == BluetoothAdapter.STATE_ON) {
                    notifyStatus(RemoteDeviceStatus.CONNECTED);
                }
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    notifyStatus(RemoteDeviceStatus.CONNECTED);
                }
            }
        }
    };

    /**
     * Tracks inquiry state and collects found devices. Its STARTED and FINISHED broadcasts drive
     * the discovering flag that getAllDetectedDevices waits on.
     */
    private final BroadcastReceiver dicoveringReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
            logDebug(getTAG(), "bluetooth dicoveringReceiver action [" + action + "] name [" + name + "]");
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    debugShowData("Bluetooth is On");
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // A new list at each start drops devices from earlier runs, including any
                // GATT-connected devices merged in before.
                setDiscovering(true);
                synchronized (BluetoothServiceAdvance.this) {
                    bluetoothDevicesDiscovered = new ArrayList<>();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setDiscovering(false);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Found devices that arrive before any DISCOVERY_STARTED are dropped, since the
                // list does not exist yet; the name check below only controls the debug toast.
                if (bluetoothDevicesDiscovered != null) {
                    synchronized (BluetoothServiceAdvance.this) {
                        bluetoothDevicesDiscovered.add(bluetoothDevice);
                    }
                    if (bluetoothDevice.getName() != null && !bluetoothDevice.getName().isEmpty() && !bluetoothDevice.getName().equals("null")) {
                        debugShowDeviceName(bluetoothDevice);
                    }
                }
            }
        }
    };

    private void debugShowDeviceName(BluetoothDevice item) {
        // Shows the found device's name in a debug toast only in debug mode.
        if (isDebugMode()) {
            debugShowData("Found device " + item.getName());
        }
    }

    private void debugShowData(String item) {
        // Shows a debug toast only in debug mode.
        if (isDebugMode()) {
            showToastDebug(item);
        }
    }

    @Override
    public ServiceType getServiceType() {
        // Marks this as the REAL service type.
        return ServiceType.REAL;
    }

}
