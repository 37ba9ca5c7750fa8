/*
 * Base for Bluetooth-backed remote machines. It resolves the paired device once at construction
 * and holds an actuator that concrete subclasses create and hand over through setActuator;
 * connection checks read that actuator. Connecting and disconnecting go through the CAM service
 * from the machine context, and each step reports its status through notifyStatus. initSpecific
 * starts a Bluetooth liveness watch that closes the actuator and marks the machine not connected
 * when this device drops, and disconnectSpecific stops that watch. Board information comes from a
 * command set chosen by the RC machine variant.
 */
package com.dranolix.mobile.app.machine.impl;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.impl.ActuatorBase;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.lib.actuator.logger.ActuatorLoggerAndroid;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.machine.MachineVariant;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ShCommands;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000.ShM1000Commands;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001.ShM1001Commands;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.logging.Level;

public abstract class MachineRemoteBluetooth extends MachineRemoteBase implements MachineRemote {
    private BluetoothService bluetoothService;

    /**
     * Null until a subclass constructor calls setActuator, so isConnectedSpecific, the disconnect
     * listener and enableActuatorLog all depend on that call having been made.
     */
    private Actuator actuator;

    /**
     * Looked up once, after the super call, from the remote device bean; subclasses read it
     * through getCurrentBluetoothDevice only after this constructor has run.
     */
    private final BluetoothDevice currentBluetoothDevice;
    protected MachineRemoteBluetooth(MachineContext machineContext,
                                     BluetoothService bluetoothService,
                                     PathService pathService,
                                     SdkwMachineEventHandler machineEventHandler,
                                     SdkwUserRequestHandler userRequestHandler,
                                     RemoteDeviceBean remoteDevice,
                                     SdkwMachineVariant machineVariant,
                                     boolean enableLog,
                                     boolean enableDebug
                                     ) {
        super(machineContext, bluetoothService,pathService,machineEventHandler,userRequestHandler,remoteDevice, machineVariant, enableLog, enableDebug);
        this.bluetoothService=bluetoothService;
        // The device found here is the one the liveness watch in initSpecific compares against and
        // the one each subclass builds its actuator on.
        currentBluetoothDevice=bluetoothService.getCurrentBluetoothDevice(getRemoteDevice());
    }

    protected BluetoothDevice getCurrentBluetoothDevice(){
        return  currentBluetoothDevice;
    }

    @Override
    public String getLogFilePath(){
        // Plain concatenation with no separator added, so a base of "/logs/" gives
        // "/logs/actuator.log".
        return getLogBasePath() + "actuator.log";
    }

    /**
     * Attaches a newly created logger that writes to getLogFilePath. The cast means the actuator
     * must already be set and must be an ActuatorBase.
     */
    private void enableActuatorLog(){
        String logFilePath=getLogFilePath();
        ActuatorLoggerAndroid loggerAndroid=new ActuatorLoggerAndroid(logFilePath,false);
        ((ActuatorBase)actuator).setLogger(loggerAndroid);
    }

    @Override
    public void setEnableLog(boolean enableLog) {
        super.setEnableLog(enableLog);
        // Only enabling acts here; turning logging off leaves any logger already attached to the
        // actuator in place.
        if(enableLog){
            enableActuatorLog();
        }
    }

    protected void setActuator(Actuator actuator){
        this.actuator=actuator;

    }
    public Actuator getActuator(){
        return actuator;
    }

    @Override
    protected boolean initSpecific() {
        // The service calls this listener with whichever device it reports, so the address
        // comparison below limits the reaction to this machine's device.
        bluetoothService.startCheckAlive(currentBluetoothDevice, new BluetoothService.BluetoothCheckAliveListener() {
            @Override
            public void notifyDisconnect(BluetoothDevice bluetoothDevice) {
                if(bluetoothDevice.getAddress().equals(currentBluetoothDevice.getAddress())) {
                    LogListener.logMessage( Level.WARNING, "BT Disconnesso");
                    // On a match the actuator is closed first, and only then does the status
                    // become NOT_CONNECTED.
                    actuator.close();
                    setStatus(MachineRemoteStatus.NOT_CONNECTED);
                }
            }
        });
        // Always true, whatever the watch reports later.
        return true;
    }
    @Override
    protected boolean isConnectedSpecific() {
        // Connection state comes from the actuator alone, not from the CAM service, and every
        // successful check also pushes CONNECTED or NOT_CONNECTED through notifyStatus.
        boolean isConnected=false;
        try {
            isConnected =actuator.isOpen();
            if(isConnected){
                notifyStatus(RemoteDeviceStatus.CONNECTED);
            }else{
                notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
            }
        }catch(Exception e){
            // Any exception from isOpen, including one caused by a null actuator, yields false
            // without sending any status.
            isConnected=false;
        }
        return isConnected;
    }

    @Override
    protected boolean disconnectSpecific() {
        // Stopped before the context check, so the liveness watch ends even when there is no
        // context to disconnect through.
        bluetoothService.stopCheckAlive();

        RCElementResult disconnectResult;
        if(getMachineContext()==null){
            // With no machine context the disconnect counts as done, but no NOT_CONNECTED status
            // is sent.
            return true;
        }
        disconnectResult= getMachineContext().getServices().getCamService().disconnect();
        // Only an OK return type sends NOT_CONNECTED; any other result leaves the previous status
        // and returns false.
        if(disconnectResult.getReturnType()== SdkwReturnType.OK){
            notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected boolean connectSpecific() {
        RCElementResult connectResult;
        // IN_CONNECTION is sent before the CAM service is asked, then replaced by CONNECTED or
        // NOT_CONNECTED depending on the return type.
        notifyStatus(RemoteDeviceStatus.IN_CONNECTION);
        connectResult=getMachineContext().getServices().getCamService().connect();
        if(connectResult.getReturnType()==SdkwReturnType.OK){
            notifyStatus(RemoteDeviceStatus.CONNECTED);
            return true;
        }else {
            notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
            return false;
        }
    }

    @Override
    public RCMachineVariant getRCMachineVariant() {
        return MachineVariant.getRcMachineVariant(getMachineVariant());
    }

    @Override
    public String getSerialNumber() {
        String serialNumber =null;
        if(getRemoteDevice()!=null){
            serialNumber=getRemoteDevice().getSerialNumber();
        }else{
            Log.e("MachineRemote","getSerialNumber: no remote device");
        }
        return serialNumber;
    }

    /**
     * Maps the RC machine variant to its command set: M1001StdClean gives ShM1001Commands and
     * M1000StdClean gives ShM1000Commands. A null or any other variant gives null.
     */
    private ShCommands getShCommands() {
        if (getRCMachineVariant() == null) {
            return null;
        }
        switch (getRCMachineVariant()) {
            case M1001StdClean :
                return ShM1001Commands.getInstance();
            case M1000StdClean:
                return ShM1000Commands.getInstance();
        }
        return null;
    }
    @Override
    public CncBoardInfoBean getCncBoardInfo() {
        String cncBoardModel;
        String cncBoardFwVersion;
        String cncBoardPlcVersion;
        String cncBoardBootVersion;

        // No command set for this variant means no board info.
        if(this.getShCommands()==null){
            return null;
        }
        cncBoardModel=this.getShCommands().getBoardModel();
        cncBoardFwVersion=this.getShCommands().getBoardFwVersion();
        cncBoardPlcVersion=this.getShCommands().getBoardPlcVersion();
        cncBoardBootVersion=this.getShCommands().getBoardBootVersion();

        // Null is returned only when all four values are null; if any one is present the bean is
        // built and the missing ones stay null.
        if( (cncBoardModel==null) && (cncBoardFwVersion==null) && (cncBoardPlcVersion==null) && (cncBoardBootVersion==null)){
            return null;
        }
        return new  CncBoardInfoBean(1, cncBoardModel, cncBoardFwVersion, cncBoardPlcVersion, cncBoardBootVersion);
    }

    @Override
    public boolean connectionNeeded() {
        return true;
    }

    @Override
    public void setMachineParam(Param param) {
    }
}
