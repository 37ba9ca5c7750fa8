package com.dranolix.mobile.app.machine.impl;

import android.util.Log;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineVariant;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public class MachineRemoteBluetoothMock extends MachineRemoteBase implements MachineRemote {

    /**
     * 120 * 1000 = 120000 ms, i.e. two minutes, waited after every connect call whatever its
     * result.
     */
    private static final long CONNECTION_TIMEOUT=120*1000;
    /**
     * 2 * 1000 = 2000 ms, waited after each disconnect call.
     */
    private static final long DISCONNECT_TIMEOUT=2 *1000;
    private static final String TAG="MachineRemoteBluetoothMock";
    /**
     * Guarded by the synchronized accessors below; use them rather than the field so that threads
     * see one another's writes.
     */
    private boolean isMockConnected=false;

    protected MachineRemoteBluetoothMock(MachineContext machineContext,
                                        BluetoothService bluetoothService,
                                        PathService pathService,
                                        SdkwMachineEventHandler machineEventHandler,
                                        SdkwUserRequestHandler userRequestHandler,
                                        RemoteDeviceBean remoteDevice,
                                        SdkwMachineVariant machineVariant,
                                        boolean enableLog,boolean enableDebug
    ) {
        super(machineContext, bluetoothService, pathService, machineEventHandler, userRequestHandler, remoteDevice,machineVariant,enableLog,enableDebug);

    }

    @Override
        public String getLogFilePath() {
           return getLogBasePath() + "mock.log";
    }

    private synchronized void setMockConnected(boolean connected) {
                isMockConnected = connected;
         }

    private synchronized boolean isMockConnected() {
                return isMockConnected;
         }

    @Override
    public void setEnableLog(boolean enableLog){
        super.setEnableLog(enableLog);
    }

    @Override
    protected boolean isConnectedSpecific() {

        // Without a CAM service the flag keeps its last value, so the status sent reflects the
        // previous connect or disconnect.
        if(getMachineContext().getServices().getCamService()!=null) {
            setMockConnected(getMachineContext().getServices().getCamService().isConnected());
        }
        boolean res= isMockConnected();
        if(res){
            notifyStatus(RemoteDeviceStatus.CONNECTED);
        }else{
            notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
        }

        return res;
    }

    /**
     * An interrupt ends the wait early and only prints the stack trace, so the caller carries on
     * as if the full delay had passed.
     */
    private void sleep(long time){
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean disconnectSpecific() {
        RCElementResult disconnectResult;
        // A missing context or service counts as disconnected and leaves the flag and status
        // untouched.
        if(getMachineContext()==null || getMachineContext().getServices().getCamService()==null){
            return true;
        }
        disconnectResult= getMachineContext().getServices().getCamService().disconnect();
        // The delay runs even when the service reports failure.
        sleep(DISCONNECT_TIMEOUT);
        if(disconnectResult.getReturnType()== SdkwReturnType.OK){
            setMockConnected(false);
            notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
            // True unless another thread set the flag again between the two calls.
            return !isMockConnected();
        }else{
            return false;
        }
    }

    @Override
    protected boolean connectSpecific() {
        RCElementResult connectResult;
        notifyStatus(RemoteDeviceStatus.IN_CONNECTION);
        logDebug(getTAG(),"connecting...");
        // With no service the machine reports NOT_CONNECTED at once and skips the delay.
        if(getMachineContext().getServices().getCamService()==null){
            notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
            return false;
        }
        connectResult=getMachineContext().getServices().getCamService().connect();
        sleep(CONNECTION_TIMEOUT);
        logDebug(getTAG(),"connected");

        if(connectResult.getReturnType()==SdkwReturnType.OK){
            setMockConnected(true);
            notifyStatus(RemoteDeviceStatus.CONNECTED);
            // Reads back the flag just set, so this is true unless another thread cleared it in
            // the meantime.
            return isMockConnected();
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
            Log.e(getTAG(),"getSerialNumber: no remote device");
        }
        return serialNumber;
    }

    @Override
    public CncBoardInfoBean getCncBoardInfo() {
        CncBoardInfoBean cncBoardInfoBean=null;
        // Placeholder values, not data from a board; null while not connected.
        if(isMockConnected()){
            cncBoardInfoBean= new  CncBoardInfoBean(1, "Mock model", "Mock fw", "Mock plc", "Mock boot");
        } else {
            Log.e(getTAG(),"getCncBoardInfo: mock not connected");
        }
        return cncBoardInfoBean;
    }

    @Override
    public boolean connectionNeeded() {
        return true;
    }

    @Override
    public void setMachineParam(Param param) {
    }
    @Override
    protected boolean initSpecific() {
        return true;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
