/*
 * Callbacks through which a Bluetooth LE component reports GATT connects and disconnects,
 * discovered services, characteristic changes and reads, and RSSI readings.
 */
package com.dranolix.mobile.app.service.connection.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

public interface BluetoothBleServiceCallback {

    void notifyDisconnectedGATT();

    void notifyConnectedGATT();

    void notifyChanged(BluetoothGattCharacteristic characteristic);

    void notifyRssi(int rssi);

    void notifyGATTServices();

    void notifyRead(BluetoothGattCharacteristic bluetoothGattCharacteristic);
}
