/*
 * Renames a Bluetooth machine's radio and reads back its address and name through the actuator of
 * the current machine context. changeBluetoothName and resetBtName both check the device bean,
 * context and remote, build a target name, write it with setBluetoothName, then read it back with
 * getBluetoothName. They report success only when the read-back equals the name written. Every
 * actuator access first checks that the actuator is open and throws machineNotConnectedError
 * otherwise. Command failures are rethrown as MachineRemoteException with the original message
 * attached.
 */
package com.dranolix.mobile.app.machine.device.setup;

import android.util.Log;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.exception.MachineRemoteException;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.logging.Level;

public abstract class DeviceSetupBt extends DeviceSetupBase
{

    protected DeviceSetupBt(MachineRemote machineRemote)
    {
        super(machineRemote);
    }

    /**
     * Looks up the remote again on every call from the current machine context, not from the
     * machineRemote field, and casts it to MachineRemoteBluetooth. A non-Bluetooth remote in the
     * context makes this cast throw ClassCastException.
     */
    private Actuator getActuator()
    {
        MachineRemoteBluetooth mrbt = (MachineRemoteBluetooth)
                MainContext.getInstance().getCurrentMachineContext().getMachineRemote();
        return mrbt.getActuator();
    }

    @Override
    public boolean changeBluetoothName(RemoteDeviceBean remoteDeviceBean) throws MachineRemoteException
    {
        // Only BT and BT_BLE beans pass, so the mock types are rejected here even though
        // getRicBtNameByDevice handles them. Each failed precondition logs to both LogListener and
        // logcat and returns false instead of throwing.
        if (remoteDeviceBean==null
                || (remoteDeviceBean.getConnectionType()!= RemoteDeviceConnectionType.BT &&
                remoteDeviceBean.getConnectionType()!= RemoteDeviceConnectionType.BT_BLE))
        {
            LogListener.logMessage(Level.WARNING, "Change BT Name ERROR: Remote device is not BT device");
            Log.e("changeBtName", "ERROR: Remote device is not BT device");
            return false;
        }
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        if (machineContext==null)
        {
            LogListener.logMessage(Level.WARNING, "Change BT Name ERROR: Machine Context not exist");
            Log.e("changeBtName", "ERROR: Machine Context not exist");
            return false;
        }
        // This tests the remote given at construction, whereas resetBtName takes the remote from
        // the current context.
        if (machineRemote==null)
        {
            LogListener.logMessage(Level.WARNING, "Change BT Name ERROR: Machine not exist");
            Log.e("changeBtName", "ERROR: Machine not exist");
            return false;
        }
        if (!(machineRemote instanceof MachineRemoteBluetooth))
        {
            LogListener.logMessage(Level.WARNING, "Change BT Name ERROR: Machine is not instance of BT machine");
            Log.e("changeBtName", "ERROR: Machine is not instance of BT machine");
            return false;
        }

        String sVariant = remoteDeviceBean.getMachineVariant();
        String sSerialNumber = remoteDeviceBean.getSerialNumber();
        // The variant string stored in the bean must map to an SdkwMachineVariant; a lookup that
        // yields no variant ends the rename with false.
        SdkwMachineVariant variant = SdkwMachineVariant.valueOf(sVariant);
        if (variant==null)
        {
            LogListener.logMessage(Level.WARNING, "Change BT Name ERROR: No variant");
            Log.e("changeBtName", "ERROR: No variant");
            return false;
        }
        CncBoardInfoBean cncBoardInfoBean = machineRemote.getCncBoardInfo();
        Log.d("changeBtName", "Machine Variant: " + sVariant);
        Log.d("changeBtName", "Serial Number: " + sSerialNumber);

        String btPrefix = MachineCodingAdapter.getBtPrefix(variant);
        // An unknown prefix for the variant also returns false, but without logging anything.
        if (btPrefix==null)
        {
            return false;
        }
        // For example, prefix P and serial 12345 give "P-12345"; a null serial is concatenated as
        // "P-null".
        String newBtName = btPrefix + "-" + sSerialNumber;
        Log.d("changeBtName", "New BT name: " + newBtName);
        // The rename is write-then-verify. The result is true only if the device reports exactly
        // the name just written, and exceptions from either step propagate instead of producing
        // false.
        setBluetoothName(newBtName);
        String newBTnameSet = getBluetoothName();
        Log.d("changeBtName", "New BT set name: " + newBTnameSet);
        return newBtName.equals(newBTnameSet);
    }

    @Override
    public boolean resetBtName(RemoteDeviceBean remoteDeviceBean) throws MachineRemoteException
    {
        if (remoteDeviceBean==null
                || (remoteDeviceBean.getConnectionType()!= RemoteDeviceConnectionType.BT &&
                remoteDeviceBean.getConnectionType()!= RemoteDeviceConnectionType.BT_BLE))
        {
            LogListener.logMessage(Level.WARNING, "Reset BT Name ERROR: Remote device is not BT device");
            KLog.e("resetBtName", "ERROR: Remote device is not BT device");
            return false;
        }

        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        if (machineContext==null)
        {
            LogListener.logMessage(Level.WARNING, "Reset BT Name ERROR: Machine Context not exist");
            KLog.e("resetBtName", "ERROR: Machine Context not exist");
            return false;
        }
        // This local hides the machineRemote field, so every check below applies to the remote of
        // the current context.
        MachineRemote machineRemote = machineContext.getMachineRemote();
        if (machineRemote==null)
        {
            LogListener.logMessage(Level.WARNING, "Reset BT Name ERROR: Machine not exist");
            KLog.e("resetBtName", "ERROR: Machine not exist");
            return false;
        }

        if (!(machineRemote instanceof MachineRemoteBluetooth))
        {
            LogListener.logMessage(Level.WARNING, "Reset BT Name ERROR: Machine is not instance of BT machine");
            KLog.e("resetBtName", "ERROR: Machine is not instance of BT machine");
            return false;
        }

        String sVariant = remoteDeviceBean.getMachineVariant();
        String sSerialNumber = remoteDeviceBean.getSerialNumber();
        SdkwMachineVariant variant = SdkwMachineVariant.valueOf(sVariant);
        if (variant==null)
        {
            LogListener.logMessage(Level.WARNING, "Reset BT Name ERROR: No variant");
            KLog.e("resetBtName", "ERROR: No variant");
            return false;
        }

        CncBoardInfoBean cncBoardInfoBean = machineRemote.getCncBoardInfo();
        KLog.d("resetBtName", "Machine Variant: " + sVariant);
        KLog.d("resetBtName", "Serial Number: " + sSerialNumber);

        // Builds the default name from the connection type, the bean's hardware CNC version and
        // the board model read from the remote.
        String ricBtName = getRicBtNameByDevice(remoteDeviceBean, cncBoardInfoBean);

        /*
        Nome BT a default: RIC11564B
        Nome BT CLASSIC: RIC10953B
        Nel caso di  CLASSIC:
            aggiungere solo RIC10953B
        Nel caso di BLE:
            se il major version deviceHwCncVersion inizia con AKYL: aggiungere  RIC11564B-AKYLXXX
            in tutti gli altri casi aggiungere a RIC11564B quello che si legge dal cncboard "model"
       */

        if (ricBtName==null)
        {
            LogListener.logMessage(Level.WARNING, "new BT name is NULL");
            KLog.e("resetBtName", "new BT name is NULL");
            return false;
        }

        KLog.d("resetBtName", "New BT name: " + ricBtName);
        // This is the same write-and-read-back comparison as in changeBluetoothName.
        setBluetoothName(ricBtName);
        String newBTnameSet = getBluetoothName();
        KLog.d("resetBtName", "New BT set name: " + newBTnameSet);
        return ricBtName.equals(newBTnameSet);
    }

    @Override
    public String getBluetoothAddress() throws MachineRemoteException
    {
        // Fails fast before sending anything when the actuator is closed. Any exception from the
        // read, runtime ones included, becomes cncReadBluetoothAddressError carrying the cause's
        // message.
        if (!getActuator().isOpen())
        {
            Log.e("MachineRemote","getBluetoothAddress: actuator not open");
            throw MachineRemoteException.machineNotConnectedError;
        }

        try
        {
            Log.e("MachineRemote","getBluetoothAddress: read address");
            String sResponse = getShCommands().readBlueToothAddress(getActuator());
            Log.e("MachineRemote","getBluetoothAddress: address read: " + sResponse);
            return sResponse;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw MachineRemoteException.cncReadBluetoothAddressError.setExceptionDetails(ex.getMessage());
        }
    }

    @Override
    public String getBluetoothName() throws MachineRemoteException
    {
        // Follows the same open check and wrapping as getBluetoothAddress, but failures become
        // cncReadBluetoothNameError. Both rename methods call this to verify their write.
        if (!getActuator().isOpen())
        {
            Log.e("MachineRemote","getBluetoothName: actuator not open");
            throw MachineRemoteException.machineNotConnectedError;
        }

        try
        {
            Log.e("MachineRemote","getBluetoothAddress: read name");
            String sResponse = getShCommands().readBlueToothName(getActuator());
            Log.e("MachineRemote","getBluetoothAddress: name read: " + sResponse);
            return sResponse;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw MachineRemoteException.cncReadBluetoothNameError.setExceptionDetails(ex.getMessage());
        }
    }

    /**
     * This private writer is called from the two rename methods, which confirm the result by
     * reading the name back. Failures become cncWriteBluetoothNameError.
     */
    private void setBluetoothName(String newName) throws MachineRemoteException
    {
        if (!getActuator().isOpen())
        {
            Log.e("MachineRemote","setBluetoothName: actuator not open");
            throw MachineRemoteException.machineNotConnectedError;
        }

        try
        {
            Log.e("MachineRemote","getBluetoothAddress: write name " + newName);
            getShCommands().writeBlueToothName(getActuator(), newName);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw MachineRemoteException.cncWriteBluetoothNameError.setExceptionDetails(ex.getMessage());
        }
    }

    private String getRicBtNameByDevice(RemoteDeviceBean remoteDeviceBean, CncBoardInfoBean cncBoardInfoBean)
    {
        // The name stays null for any connection type other than the four handled below, and
        // resetBtName treats null as failure.
        String ricBtName = null;
        switch (remoteDeviceBean.getConnectionType())
        {
            // Classic Bluetooth, real or mock, always gets the fixed base name with no suffix.
            case BT:
            case BT_MOCK:
                ricBtName = "RIC10953B";
                break;
            case BT_BLE:
            case BT_BLE_MOCK:
                ricBtName = "RIC11564B";
                // The hardware version takes precedence over the board model. For example,
                // hwCncVersion "AKYL2" gives "RIC11564B-AKYL2"; otherwise board model "xk3" gives
                // "RIC11564B-XK3"; with neither, the bare base name is returned.
                if (remoteDeviceBean.getHwCncVersion()!=null
                        && !remoteDeviceBean.getHwCncVersion().isEmpty()
                        && remoteDeviceBean.getHwCncVersion().startsWith("AKYL"))
                {
                    ricBtName += "-" + remoteDeviceBean.getHwCncVersion();
                }
                else // otherwise the model read from the board is used in the rename
                if (cncBoardInfoBean!=null && cncBoardInfoBean.hasBoardModel())
                {
                    ricBtName += "-" + cncBoardInfoBean.getBoardModel().toUpperCase();
                }
                break;
        }
        return ricBtName;
    }
}
