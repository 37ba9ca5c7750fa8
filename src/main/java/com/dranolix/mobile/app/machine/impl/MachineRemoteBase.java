package com.dranolix.mobile.app.machine.impl;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.conf.params.DefaultSpecificParam;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.machine.MachineVariant;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputs;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputsFactory;
import com.dranolix.mobile.app.machine.device.setup.DeviceSetup;
import com.dranolix.mobile.app.machine.device.setup.DeviceSetupFactory;
import com.dranolix.mobile.app.machine.device.status.DeviceStatus;
import com.dranolix.mobile.app.machine.device.status.DeviceStatusFactory;
import com.dranolix.mobile.app.machine.device.test.DeviceTest;
import com.dranolix.mobile.app.machine.device.test.DeviceTestFactory;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.service.connection.ConnectionService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatusService;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared status handling and service wiring for remote machines; subclasses supply the transport
 * through the connect, disconnect and isConnected Specific hooks.
 */
public abstract class MachineRemoteBase
        extends LogableBase
        implements MachineRemote {
    private static final String TAG = "MachineRemote";
    private MachineContext machineContext;

    /**
     * Current status
     */
    private MachineRemoteStatus status = MachineRemoteStatus.NOT_CONNECTED;

    /**
     * Connection service
     */
    private ConnectionService connectionService;

    /**
     * Service used to communicate with RemoteDeviceStatus
     */
    private RemoteDeviceStatusService remoteDeviceStatusService;

    /**
     * Service used to get the log base path
     */
    private PathService pathService;

    /**
     * Machine event handler
     */
    private SdkwMachineEventHandler machineEventHandler;

    /**
     * User request handler
     */
    private SdkwUserRequestHandler userRequestHandler;

    /**
     * The remote device bean
     */
    private RemoteDeviceBean remoteDevice;

    /**
     * The real machine variant
     */
    private SdkwMachineVariant machineVariant;

    private boolean enableDebug;
    private boolean enableLog;

    /**
     * All arguments are stored as given, without null checks.
     */
    protected MachineRemoteBase(MachineContext machineContext,
                                ConnectionService connectionService,
                                PathService pathService,
                                SdkwMachineEventHandler machineEventHandler,
                                SdkwUserRequestHandler userRequestHandler,
                                RemoteDeviceBean remoteDevice,
                                SdkwMachineVariant machineVariant,
                                boolean enableLog,
                                boolean enableDebug) {

        this.machineContext = machineContext;
        this.connectionService = connectionService;
        this.pathService = pathService;
        this.machineEventHandler = machineEventHandler;
        this.userRequestHandler = userRequestHandler;
        this.remoteDevice = remoteDevice;
        this.machineVariant = machineVariant;
        this.enableDebug = enableDebug;
        this.enableLog = enableLog;

        status = MachineRemoteStatus.NOT_CONNECTED;
    }

    @Override
    public boolean init() {
        return initSpecific();
    }

    protected abstract boolean initSpecific();

    @Override
    protected boolean isDebugMode() {
        return isEnableDebug();
    }

    protected String getTAG() {
        return TAG;
    }

    @Override
    public void setStatus(MachineRemoteStatus status) {

        // Setting the same status again is a no-op, which also keeps repeated entries out of the
        // log.
        if (this.status == status) {
            //Nothing to do
            return;
        }

        // connect(), isConnected() and getStatus() only ever pass CONNECTED or NOT_CONNECTED.
        // Ignoring CONNECTED keeps these link checks from overwriting WORKING or IDLE. Any other
        // status always replaces a different current one.
        if (status == MachineRemoteStatus.CONNECTED) {

            //If the status is connected and the current status is WORKING or IDLE ignore it
            if (this.status == MachineRemoteStatus.WORKING
                    || this.status == MachineRemoteStatus.IDLE) {
                //Nothing to do, ignore it
            } else {
                //Change the status
                this.status = status;

                logDebug(getTAG(), "setStatus: [" + status.toString() + "]");
            }
        } else {
            //Change the status
            this.status = status;

            logDebug(getTAG(), "setStatus: [" + status.toString() + "]");
        }
    }

    /**
     * Reading the status has side effects: it calls isConnectedSpecific() and may rewrite the
     * state, e.g. DISCONNECTING turns into CONNECTED or NOT_CONNECTED. CONNECTING is skipped so a
     * pending connect isn't reported as NOT_CONNECTED. isConnected() already sets the same value,
     * so the outer setStatus is a no-op.
     */
    @Override
    public MachineRemoteStatus getStatus() {

        //If the status isn't connecting update checking if the connection is ok or not
        if (status != MachineRemoteStatus.CONNECTING) {
            //To ensure the connection status is what is expected check if it is connected
            setStatus(isConnected() ? MachineRemoteStatus.CONNECTED : MachineRemoteStatus.NOT_CONNECTED);
        }
        return status;
    }

    @Override
    public boolean disconnect() {

        // This replaces WORKING or IDLE before the transport call.
        setStatus(MachineRemoteStatus.DISCONNECTING);

        //Call specific disconnection
        boolean disconnectResult = disconnectSpecific();

        if (disconnectResult) {
            setStatus(MachineRemoteStatus.NOT_CONNECTED);
        } else {
            // A failed disconnect re-reads the link. Since WORKING or IDLE were already replaced
            // by DISCONNECTING, a machine still linked ends up CONNECTED.
            setStatus(isConnected() ? MachineRemoteStatus.CONNECTED : MachineRemoteStatus.NOT_CONNECTED);
        }
        return disconnectResult;
    }

    /**
     * Every call hits the transport and updates the stored status, subject to the WORKING/IDLE
     * rule in setStatus.
     */
    @Override
    public boolean isConnected() {
        //Call specific isConnected
        boolean isConnected = isConnectedSpecific();
        setStatus(isConnected ? MachineRemoteStatus.CONNECTED : MachineRemoteStatus.NOT_CONNECTED);
        return isConnected;
    }

    /**
     * No CONNECTING state is set here. connectSpecific() alone decides between CONNECTED and
     * NOT_CONNECTED, and a success while WORKING or IDLE leaves that state unchanged.
     */
    @Override
    public boolean connect() {

        boolean connectResult = connectSpecific();

        setStatus(connectResult ? MachineRemoteStatus.CONNECTED : MachineRemoteStatus.NOT_CONNECTED);

        return connectResult;
    }

    protected MachineContext getMachineContext() {
        return machineContext;
    }

    @Override
    public SdkwMachineEventHandler getMachineEventHandler() {
        return machineEventHandler;
    }

    @Override
    public void setMachineEventHandler(SdkwMachineEventHandler machineEventHandler) {
        this.machineEventHandler = machineEventHandler;
    }

    @Override
    public SdkwUserRequestHandler getUserRequestHandler() {
        return userRequestHandler;
    }

    @Override
    public void setUserRequestHandler(SdkwUserRequestHandler userRequestHandler) {
        this.userRequestHandler = userRequestHandler;
    }

    public ConnectionService getConnectionService() {
        return connectionService;
    }

    @Override
    public void setRemoteDeviceStatusService(RemoteDeviceStatusService remoteDeviceStatusService) {
        this.remoteDeviceStatusService = remoteDeviceStatusService;
    }

    @Override
    public void setPathService(PathService pathService) {
        this.pathService = pathService;
    }

    /**
     * Notify machine status to RemoteDeviceStatus interface
     *
     * @param status to be notified
     */
    protected void notifyStatus(RemoteDeviceStatus status) {
        // Notifications are dropped silently until a RemoteDeviceStatusService has been set.
        if (remoteDeviceStatusService != null) {
            remoteDeviceStatusService.notifyStatus(status);
        }
    }

    /**
     * Return the log base path
     *
     * @return the log base path
     */
    protected String getLogBasePath() {
        // The separator is appended, e.g. "/logs" becomes "/logs/" on Unix. Without a PathService
        // the prefix is empty, so file names are used without a directory.
        return pathService != null ? pathService.getLogBasePath() + File.separator : "";
    }

    @Override
    public void setMachineParams(List<Param> paramList) {

        // A null or empty list is a no-op; params are applied one at a time in list order.
        if (paramList != null && paramList.size() > 0) {

            for (Param param : paramList) {

                //Set the param on machine
                setMachineParam(param);

            }
        }

    }

    @Override
    public List<Param> getMachineParams(List<IParamKey> keyList) {
        List<Param> paramList = new ArrayList<>();

        // TODO: getMachineParam if supported and update paramList

        return paramList;
    }

    @Override
    public SdkwMachineVariant getMachineVariant() {
        return machineVariant;
    }

    @Override
    public RemoteDeviceBean getRemoteDevice() {
        return remoteDevice;
    }

    @Override
    public RCMachineVariant getRCMachineVariant() {
        // Derived on each call from the current variant, so it follows setMachineVariant.
        return MachineVariant.getRcMachineVariant(getMachineVariant());
    }

    /**
     * Everything derived from the variant changes on the next call: allowed operations, the
     * factory-built device objects, and the search and key-family defaults. Nothing is cached.
     */
    public void setMachineVariant(SdkwMachineVariant machineVariant) {
        this.machineVariant = machineVariant;
    }

    /**
     * @return the enableLog
     */
    public boolean isEnableLog() {
        return enableLog;
    }

    /**
     * @param enableLog the enableLog to set
     */
    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    /**
     * @return the enableDebug
     */
    public boolean isEnableDebug() {
        return enableDebug;
    }

    /**
     * @param enableDebug the enableDebug to set
     */
    public void setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
    }

    /**
     * Check if the current machine can do the remote operation
     *
     * @param remoteOperationType to be used
     * @return true if the operation can be done, otherwise false
     */
    @Override
    public boolean canDoOperation(RemoteOperationType remoteOperationType) {
        // Capabilities come from the static table for the current variant, not from the connected
        // device.
        return MachineOperationDefine.canDoOperation(getMachineVariant(), remoteOperationType);
    }

    /**
     * @return the status interface
     */
    @Override
    public DeviceStatus getDeviceStatus() {
        // Each call builds a new instance; the choice depends on both this object's concrete class
        // and its variant.
        return DeviceStatusFactory.create(this);
    }

    /**
     * @return the inputs interface or null otherwise
     */
    @Override
    public DeviceInputs getDeviceInputs() {
        return DeviceInputsFactory.create(this);
    }

    /**
     * @return the test interface
     */
    @Override
    public DeviceTest getDeviceTest() {
        // Also a new instance per call; mock machines always get the fake test object.
        return DeviceTestFactory.create(this);
    }

    /**
     * @return the setup interface or null otherwise
     */
    @Override
    public DeviceSetup getDeviceSetup() {
        return DeviceSetupFactory.create(this);
    }

    /**
     * Connect specific method called by connect
     *
     * @return the connected status
     */
    protected abstract boolean connectSpecific();

    /**
     * Disconnect specific method called by disconnect
     *
     * @return true if the disconnection succeeded, otherwise false
     */
    protected abstract boolean disconnectSpecific();

    /**
     * Return the connection status, specific method called by isConnected
     *
     * @return the connected status
     */
    protected abstract boolean isConnectedSpecific();

    @Override
    public int getSearchMachineSet() {
        return DefaultSpecificParam.getDefaultSearchMachineSet(getMachineVariant());
    }

    @Override
    public String getKeyFamilySet() {
        return DefaultSpecificParam.getDefaultKeyFamilySet(getMachineVariant());
    }

    @Override
    public KindOfSearch getDefaultKindOfSearch() {
        return DefaultSpecificParam.getDefaultKindOfSearch(getMachineVariant());
    }

    @Override
    public abstract String getLogFilePath();


}
