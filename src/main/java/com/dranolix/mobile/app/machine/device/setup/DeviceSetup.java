/*
 * Contract for reading a machine's Bluetooth address and name and for renaming it. The rename
 * methods report success as a boolean, while connection and command failures throw
 * MachineRemoteException.
 */
package com.dranolix.mobile.app.machine.device.setup;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.exception.MachineRemoteException;

public interface DeviceSetup
{
    String getBluetoothAddress() throws MachineRemoteException;
    String getBluetoothName() throws MachineRemoteException;
    boolean changeBluetoothName(RemoteDeviceBean remoteDeviceBean) throws MachineRemoteException;
    boolean resetBtName(RemoteDeviceBean remoteDeviceBean) throws MachineRemoteException;
}
