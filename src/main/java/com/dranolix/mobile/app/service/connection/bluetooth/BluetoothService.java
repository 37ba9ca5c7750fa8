/*
 * Adds Bluetooth specifics to the connection contract. It covers enabling the adapter, pairing and
 * unpairing device beans, checking a BluetoothDevice's connection state, mapping a bean to its
 * BluetoothDevice, listing paired devices and watching a connection with a check-alive listener.
 */
package com.dranolix.mobile.app.service.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.connection.ConnectionService;

import java.util.List;

public interface BluetoothService extends ConnectionService {

    boolean isEnabledBluetooth();

    boolean enableBluetooth();

    boolean pairDevice(RemoteDeviceBean remoteDeviceBean);

    boolean unPairDevice(RemoteDeviceBean remoteDeviceBean);

    boolean isPaired(RemoteDeviceBean remoteDeviceBean);

    boolean isConnected(BluetoothDevice currentBluetoothDevice);

    boolean isDisconnected(BluetoothDevice currentBluetoothDevice);

    boolean disconnect(BluetoothDevice currentBluetoothDevice);

    BluetoothDevice getCurrentBluetoothDevice(RemoteDeviceBean device);

    BluetoothDevice getCurrentBluetoothDevice();

    List<RemoteDeviceBean> getAllPairedDevices();

    List<RemoteDeviceBean> getAllPairedDevices(boolean maskKeyline140);

    /**
     * Pairs with stopCheckAlive; the listener is told which BluetoothDevice disconnected.
     */
    void startCheckAlive(BluetoothDevice currentBluetoothDevice, BluetoothCheckAliveListener listener);

    void stopCheckAlive();

    /**
     * Receives the disconnect events produced while a check-alive watch is running.
     */
    public interface BluetoothCheckAliveListener {
        void notifyDisconnect(BluetoothDevice currentBluetoothDevice);
    }
}
