/*
 * Decides whether a discovered device bean is acceptable for its connection type. isValid
 * dispatches on that type. Bluetooth classic and BLE require the bean's machine variant to support
 * the connection and the serial number to be well formed, with an extra path when the hardware has
 * changed. WIFI adds a check of the IP address. Subclasses supply only the debug flag, which
 * isDebugMode returns for LogableBase.
 */
package com.dranolix.mobile.app.device.validator;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineConnectionMapping;
import com.dranolix.mobile.app.machine.MachineRemoteDiscoveringAdapter;
import com.dranolix.sdkw.SdkwMachineVariant;

public abstract class RemoteDeviceValidatorBase extends LogableBase implements RemoteDeviceValidator {

    private static final String TAG = "RemoteDeviceValidator";

    private boolean isDebugMode = false;

    public RemoteDeviceValidatorBase(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    @Override
    public boolean isValid(RemoteDeviceBean remoteDeviceBean, boolean hardwareChanged) {
        logDebug(TAG, "isValid: " + remoteDeviceBean.toString());
        // Stays false for any connection type the switch does not list.
        boolean valid = false;
        switch (remoteDeviceBean.getConnectionType()){
            case BT:
                if ( !isValidDeviceBluetoothType(remoteDeviceBean) ){
                    valid = false;
                } else {

                    if (hardwareChanged) {
                        // && binds tighter than ||, so with changed hardware the bean passes
                        // either when RemoteDeviceUtil reports a hardware change for it or when
                        // both the variant and serial checks pass.
                        valid = (isValidRicBT(remoteDeviceBean) || isValidMachineVariant(remoteDeviceBean, RemoteDeviceConnectionType.BT) && isValidSerialNumber(remoteDeviceBean));
                    } else {
                        valid = (isValidMachineVariant(remoteDeviceBean, RemoteDeviceConnectionType.BT)) && isValidSerialNumber(remoteDeviceBean);
                    }
                }
                break;
            case BT_BLE:
                if ( !isValidDeviceBluetoothType(remoteDeviceBean) ){
                    valid = false;
                } else {
                    if ( hardwareChanged ) {
                        valid = ( isValidRicBT(remoteDeviceBean) || isValidMachineVariant(remoteDeviceBean, RemoteDeviceConnectionType.BT_BLE) && isValidSerialNumber(remoteDeviceBean));

                    } else {

                        valid = ( isValidMachineVariant(remoteDeviceBean, RemoteDeviceConnectionType.BT_BLE)) && isValidSerialNumber(remoteDeviceBean);
                    }
                }
                break;
            case WIFI:
                // WIFI has no Bluetooth-type step; all three checks must pass, and evaluation
                // stops at the first failure.
                valid = isValidMachineVariant(remoteDeviceBean, RemoteDeviceConnectionType.WIFI) && isValidSerialNumber(remoteDeviceBean) && isValidNetworkData(remoteDeviceBean);
                break;
        }

        logDebug(TAG, "isValid: " + valid);
        return valid;
    }

// PRIVATE

    private boolean isValidRicBT(RemoteDeviceBean remoteDeviceBean){
        return RemoteDeviceUtil.isHardwareChanged(remoteDeviceBean);
    }

    private boolean isValidMachineVariant(RemoteDeviceBean remoteDeviceBean, RemoteDeviceConnectionType connectionType){
        // A bean whose variant the adapter cannot resolve fails before the connection mapping is
        // consulted.
        SdkwMachineVariant machineVariant = MachineRemoteDiscoveringAdapter.getMachineVariant(remoteDeviceBean);
        boolean valid = machineVariant != null;
        if (valid){
            valid = MachineConnectionMapping.isSupportedConnection(machineVariant,connectionType);
        }
        logDebug(TAG, "isValidMachineVariant [" + machineVariant +  "]: " + valid);
        return valid;
    }

    private boolean isValidSerialNumber(RemoteDeviceBean remoteDeviceBean){
        // serial number controls
            String serialNumber = remoteDeviceBean.getSerialNumber();
            // Expects a non-null serial number, which must be exactly 11 ASCII digits: 90000001001
            // passes, while 9000000100 (10 digits) or 9000000100A fails.
            boolean isNumeric = serialNumber.matches("[0-9]+");

            boolean valid = isNumeric && serialNumber.length() == 11;

        logDebug(TAG, "isValidSerialNumber [" + serialNumber + "]: " + valid);
        return valid;
    }

    private boolean isValidDeviceBluetoothType(RemoteDeviceBean remoteDeviceBean){
        remoteDeviceBean.getType();
        boolean valid = true;
        logDebug(TAG, "isValidDeviceBluetoothType: " + valid);
        return valid;
    }


    private boolean isValidNetworkData(RemoteDeviceBean remoteDeviceBean){
        String ipAddress = remoteDeviceBean.getIpAddress();
        String gateway = remoteDeviceBean.getIpAddress();
        boolean valid = false;
        if ( gateway != null && !ipAddress.equals("0.0.0.0") && !ipAddress.endsWith(".0") && !ipAddress.endsWith(".00") && !ipAddress.endsWith(".000") ) {
            valid = true;
        }
        logDebug(TAG, "isValidNetworkData: " + valid);
        return valid;
    }

    @Override
    protected boolean isDebugMode() {
        return isDebugMode;
    }
}
