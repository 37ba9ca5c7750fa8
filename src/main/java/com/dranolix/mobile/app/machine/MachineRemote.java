/*
 * Contract for one remote machine as the app sees it. It covers the connection lifecycle and
 * state, and identity as serial number, key family set and variant in both the SDK and RC enums.
 * It also covers the request and event handlers it talks through, its test, status, setup and
 * input subsystems, and its technical parameters. Path and device-status services are handed in
 * through setters.
 */
package com.dranolix.mobile.app.machine;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputs;
import com.dranolix.mobile.app.machine.device.setup.DeviceSetup;
import com.dranolix.mobile.app.machine.device.status.DeviceStatus;
import com.dranolix.mobile.app.machine.device.test.DeviceTest;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatusService;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.List;

public interface MachineRemote {

    RemoteDeviceBean getRemoteDevice();

    boolean init();


    boolean connect();

    boolean disconnect();

    boolean connectionNeeded();

    boolean isConnected();

    boolean canDoOperation(RemoteOperationType op);

    String getSerialNumber();

    /**
     * This getter and the next name the same machine in the two enums that MachineVariant maps
     * between.
     */
    SdkwMachineVariant getMachineVariant();

    RCMachineVariant getRCMachineVariant();

    String getKeyFamilySet();

    /**
     * States come from MachineRemoteStatus, spanning connection phases from NOT_CONNECTED to
     * DISCONNECTING and work phases IDLE, WORKING and PAUSE.
     */
    MachineRemoteStatus getStatus();

    void setStatus(MachineRemoteStatus status);

    int getSearchMachineSet();

    KindOfSearch getDefaultKindOfSearch();

    SdkwUserRequestHandler getUserRequestHandler();

    SdkwMachineEventHandler getMachineEventHandler();

    void setMachineEventHandler(SdkwMachineEventHandler machineEventHandler);

    DeviceTest getDeviceTest();

    DeviceStatus getDeviceStatus();

    DeviceSetup getDeviceSetup();

    DeviceInputs getDeviceInputs();

    void setPathService(PathService pathService);

    String getLogFilePath();

    /**
     * Metodo che permette di impostare tutti i parametri tecnici della macchina
     */
    void setMachineParams(List<Param> params);

    /**
     * Metodo che permette di impostare un param della macchina
     */
    void setMachineParam(Param param);


    void setRemoteDeviceStatusService(RemoteDeviceStatusService service);

    void setUserRequestHandler(SdkwUserRequestHandler handler);

    /**
     * Reads parameters for the given keys, the counterpart of setMachineParams and
     * setMachineParam.
     */
    List<Param> getMachineParams(List<IParamKey> keys);

    public CncBoardInfoBean getCncBoardInfo();
}
