/*
 * Default DeviceSetup in which every operation throws featureNotSupported, so a subclass overrides
 * only what its machine supports. It keeps the MachineRemote given at construction in a protected
 * field for subclasses, and also inherits from DeviceCommon.
 */
package com.dranolix.mobile.app.machine.device.setup;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.exception.MachineRemoteException;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.device.common.DeviceCommon;

public abstract class DeviceSetupBase extends DeviceCommon implements DeviceSetup
{
    /**
     * Not checked here and may be null; DeviceSetupBt's changeBluetoothName tests it before
     * renaming.
     */
    protected MachineRemote machineRemote;

    protected DeviceSetupBase(MachineRemote machineRemote)
    {
        this.machineRemote = machineRemote;
    }

    @Override
    public String getBluetoothAddress() throws MachineRemoteException
    {
        throw MachineRemoteException.featureNotSupported;
    }

    @Override
    public String getBluetoothName() throws MachineRemoteException
    {
        throw MachineRemoteException.featureNotSupported;
    }

    @Override
    public boolean changeBluetoothName(RemoteDeviceBean remoteDeviceBean) throws MachineRemoteException
    {
        throw MachineRemoteException.featureNotSupported;
    }

    @Override
    public boolean resetBtName(RemoteDeviceBean remoteDeviceBean) throws MachineRemoteException
    {
        throw MachineRemoteException.featureNotSupported;
    }
}
