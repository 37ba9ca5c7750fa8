/*
 * Bluetooth Low Energy variant of the Bluetooth machine. Its constructor builds a BLE actuator
 * from the Android context and the device the parent resolved, gives it a file logger when logging
 * is requested, and hands it to the parent, which does all connection handling with it.
 */
package com.dranolix.mobile.app.machine.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.impl.ActuatorBase;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.lib.actuator.ActuatorBluetoothBle;
import com.dranolix.mobile.app.lib.actuator.logger.ActuatorLoggerAndroid;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwUserRequestHandler;

public class MachineRemoteBluetoothBle extends MachineRemoteBluetooth {

    protected MachineRemoteBluetoothBle(MachineContext machineContext,
                                        BluetoothService bluetoothService,
                                        PathService pathService,
                                        SdkwMachineEventHandler machineEventHandler,
                                        SdkwUserRequestHandler userRequestHandler,
                                        RemoteDeviceBean remoteDevice,
                                        SdkwMachineVariant machineVariant,
                                        boolean enableLog,
                                        boolean enableDebug
    ) {
        super(machineContext, bluetoothService, pathService, machineEventHandler, userRequestHandler, remoteDevice, machineVariant, enableLog, enableDebug);

        // Must come after super, since the device returned by getCurrentBluetoothDevice is only
        // filled in by the parent constructor.
        Actuator actuator=new ActuatorBluetoothBle(machineContext.getContext(), getCurrentBluetoothDevice());

        String logFilePath=getLogFilePath();
        // Checks the constructor flag, so logging requested at construction writes to actuator.log
        // from the start; later changes go through setEnableLog.
        if(enableLog){
            ActuatorLoggerAndroid loggerAndroid=new ActuatorLoggerAndroid(logFilePath,false);
            ((ActuatorBase)actuator).setLogger(loggerAndroid);
        }
        // Until this call the parent's actuator field is null.
        setActuator(actuator);
    }
}
