/*
 * Turns the phone's paired Bluetooth devices into RemoteDeviceBean objects. It reads the adapter's
 * bonded set and classifies each device as BLE or classic with checks inherited from
 * BluetoothBaseService. Each bean is first enriched by the shared adapter and then filtered by the
 * shared validator. Subclasses still have to supply the members this class leaves abstract.
 */
package com.dranolix.mobile.app.service.connection.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.builder.RemoteDeviceBuilder;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BluetoothServiceSimple extends BluetoothBaseService {

    public BluetoothServiceSimple(MainContext mainContext, RemoteDeviceValidator validator, RemoteDeviceAdapter adapter, boolean debugMode) {
        super(mainContext, validator, adapter, debugMode);
    }


    /**
     * Always returns a list, never null: it is empty when there is no Bluetooth adapter or nothing
     * is bonded. Duplicates are dropped through List.contains, so they depend on how
     * RemoteDeviceBean defines equals.
     */
    @Override
    public List<RemoteDeviceBean> getAllPairedDevices(boolean uppdateNeeded) {
        List<RemoteDeviceBean> allDevicesFound = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter!=null) {
            Set<BluetoothDevice> allPairedDevices = bluetoothAdapter.getBondedDevices();
            if (allPairedDevices.size() > 0) {

                for (BluetoothDevice device : allPairedDevices) {

                    RemoteDeviceBean deviceBean = null;

                    // BLE is tested first, so a device that also passes the dual-mode check is
                    // built as BT_BLE. A device that passes none of the three checks leaves the
                    // bean null and is skipped.
                    if (isBLEDevice(device)) {
                        deviceBean = RemoteDeviceBuilder.build(device, RemoteDeviceConnectionType.BT_BLE);
                    } else if (isDualModeDevice(device) || isClassicModeDevice(device)) {
                        deviceBean = RemoteDeviceBuilder.build(device, RemoteDeviceConnectionType.BT);
                    }

                    if (deviceBean!=null&&isValidBluetoothDevice(device)) {
                        // The adapter runs before the validator, so validation sees the adapted
                        // bean. Both receive the same update flag.
                        adapter.adapt(deviceBean, uppdateNeeded);
                        if (validator.isValid(deviceBean, uppdateNeeded)) {
                            if (!allDevicesFound.contains(deviceBean)) {
                                allDevicesFound.add(deviceBean);
                            }
                        }
                    }
                }
            }
        }
        return allDevicesFound;
    }

}
