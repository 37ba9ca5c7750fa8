/*
 * Chooses and builds the MachineRemote implementation for a discovered device. It first settles
 * the machine variant, taking the name stored on the bean or, failing that, asking the discovering
 * adapter. It then switches on the bean's connection type to pick a Wi-Fi, Bluetooth, mock or fake
 * implementation, casting the generic connection service to the type that implementation expects.
 * Each machine the switch creates then has the path service and both handlers set on it.
 */
package com.dranolix.mobile.app.machine.impl;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteDiscoveringAdapter;
import com.dranolix.mobile.app.service.connection.ConnectionService;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwUserRequestHandler;

public class MachineRemoteFactory {

    /**
     * This is a factory method to create instances of {@link MachineRemote} on base of a
     * {@link RemoteDeviceBean} and a {@link ConnectionService}.
     *
     * @param machineContext
     * @param connectionService
     * @param remoteDeviceBean
     * @return an instance of {@link MachineRemote} implementation
     */
    public static MachineRemote create(MachineContext machineContext,
                                       SdkwMachineEventHandler machineEventHandler,
                                       SdkwUserRequestHandler userRequestHandler,
                                       ConnectionService connectionService,
                                       RemoteDeviceBean remoteDeviceBean,
                                       PathService pathService,
                                       boolean enableLog,
                                       boolean enableDebug
    ) {
        MachineRemote machineRemote = null;
        SdkwMachineVariant machineVariant;
        if(remoteDeviceBean!=null && remoteDeviceBean.getMachineVariant()!=null){
            // The stored string is looked up by name with valueOf.
            machineVariant=SdkwMachineVariant.valueOf(remoteDeviceBean.getMachineVariant());
        }else{
            machineVariant=null;
        }

        // Fallback used only for a bean that has no stored variant.
        if(machineVariant==null && remoteDeviceBean!=null) {
            machineVariant=MachineRemoteDiscoveringAdapter.getMachineVariant(remoteDeviceBean);
        }

        if (remoteDeviceBean == null) {
            // A null bean still yields a machine: a MachineRemoteFake with a null variant,
            // returned before the setter calls below.
            return new MachineRemoteFake(machineContext, connectionService,pathService,machineEventHandler,userRequestHandler ,remoteDeviceBean, machineVariant, enableLog, enableDebug);
        }
        switch (remoteDeviceBean.getConnectionType()) {
            case WIFI:
                // The cast assumes connectionService matches the connection type: a WifiService
                // for WIFI and a BluetoothService for the BT cases, otherwise a ClassCastException
                // is thrown here.
                machineRemote = new MachineRemoteSdkw(machineContext, (WifiService) connectionService,pathService,machineEventHandler,userRequestHandler, remoteDeviceBean,machineVariant, enableLog, enableDebug);
                break;

            case BT:
                machineRemote = new MachineRemoteBluetoothStd(machineContext, (BluetoothService) connectionService,pathService,machineEventHandler,userRequestHandler, remoteDeviceBean,machineVariant, enableLog, enableDebug);
                break;

            case BT_MOCK:
                machineRemote = new MachineRemoteBluetoothMock(machineContext, (BluetoothService) connectionService,pathService,machineEventHandler,userRequestHandler, remoteDeviceBean,machineVariant, enableLog, enableDebug);
                break;

            case BT_BLE:
                machineRemote = new MachineRemoteBluetoothBle(machineContext, (BluetoothService) connectionService,pathService,machineEventHandler,userRequestHandler, remoteDeviceBean,machineVariant, enableLog, enableDebug);
                break;

            case BT_BLE_MOCK:
                // Both mock types, BT_MOCK and BT_BLE_MOCK, build the same mock class.
                machineRemote = new MachineRemoteBluetoothMock(machineContext, (BluetoothService) connectionService,pathService,machineEventHandler,userRequestHandler, remoteDeviceBean,machineVariant, enableLog, enableDebug);
                break;

            case FAKE:
                machineRemote = new MachineRemoteFake(machineContext, connectionService,pathService,machineEventHandler,userRequestHandler, remoteDeviceBean,machineVariant, enableLog, enableDebug);
                break;

            default:
                // Any other connection type leaves machineRemote null, and null is returned.
                break;
        }
        if(machineRemote!=null) {
            // Applied to every machine built by the switch, with the same values its constructor
            // already received.
            machineRemote.setPathService(pathService);
            machineRemote.setMachineEventHandler(machineEventHandler);
            machineRemote.setUserRequestHandler(userRequestHandler);
        }
        return machineRemote;
    }
}
