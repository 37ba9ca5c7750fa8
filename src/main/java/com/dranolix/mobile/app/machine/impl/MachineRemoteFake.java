/*
 * Local emulation of a remote machine with no connection behind it. A boolean flag stands for the
 * link: connectSpecific and disconnectSpecific set it and send the matching status, while
 * isConnectedSpecific only reads it. The serial number and board info are fixed placeholders. The
 * factory uses this class for the FAKE connection type and whenever no device bean is given.
 */
package com.dranolix.mobile.app.machine.impl;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.service.connection.ConnectionService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwUserRequestHandler;

/**
 * This is an implementation of {@link MachineRemote} used locally to emulate a remote device.
 */
@Deprecated
public class MachineRemoteFake  extends MachineRemoteBase {
    /**
     * Starts false, so a new instance reports not connected until connectSpecific runs.
     */
    private boolean connect;

    protected MachineRemoteFake( MachineContext machineContext,
                                 ConnectionService connectionService,
                                 PathService pathService,
                                 SdkwMachineEventHandler machineEventHandler,
                                 SdkwUserRequestHandler userRequestHandler,
                                 RemoteDeviceBean remoteDeviceBean,SdkwMachineVariant
                                         machineVariant, boolean enableLog, boolean enableDebug

    ) {
        super(machineContext, connectionService, pathService, machineEventHandler,userRequestHandler,remoteDeviceBean,machineVariant,enableLog,enableDebug);
        connect=false;
    }

    @Override
    public String getLogFilePath(){
        return getLogBasePath() + "fake.log";
    }

    @Override
    protected boolean isConnectedSpecific() {
        // Unlike the other implementations, this check sends no status notification.
        return connect;
    }

    @Override
    protected boolean disconnectSpecific() {
        connect=false;
        notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
        return true;
    }

    @Override
    protected boolean connectSpecific() {
        // Always succeeds; no service is contacted.
        connect=true;
        notifyStatus(RemoteDeviceStatus.CONNECTED);
        return true;
    }

    @Override
    public CncBoardInfoBean getCncBoardInfo() {
         // The same "-" placeholder for model, firmware, PLC and boot version, returned whether
         // connected or not.
         return new  CncBoardInfoBean(1, "-", "-", "-", "-");
    }


    @Override
    public boolean connectionNeeded() {
        // False, unlike the Bluetooth and mock machines, which return true.
        return false;
    }

    @Override
    public void setMachineParam(Param param) {

    }

    @Override
    public String getSerialNumber() {
        // A fixed serial, not read from the device bean.
        return "00000000000";
    }

    @Override
    protected boolean initSpecific() {
        return true;
    }
}
