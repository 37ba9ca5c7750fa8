/*
 * Picks a combined source mode for a remote device from its connection type. Each constant bundles
 * the data, CAD and CAM source modes that are used together.
 */
package com.dranolix.mobile.app.conf.service;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.service.cad.CadSourceModeEnum;
import com.dranolix.mobile.app.service.cam.CamSourceModeEnum;
import com.dranolix.mobile.app.service.data.DataSourceModeEnum;

public enum SourceModeEnum {

    FAKE_MODE(DataSourceModeEnum.FAKE, CadSourceModeEnum.FAKE, CamSourceModeEnum.FAKE),
    KLREMOTE_MODE(DataSourceModeEnum.SDKW, CadSourceModeEnum.SDKW, CamSourceModeEnum.SDKW),
    WS_DATA_CAD_CAM_MODE(DataSourceModeEnum.WS_DATA, CadSourceModeEnum.WS_CAD, CamSourceModeEnum.WS_CAM),
    /**
     * Uses web-service data and CAD but a fake CAM source.
     */
    WS_NO_MACHINE(DataSourceModeEnum.WS_DATA, CadSourceModeEnum.WS_CAD, CamSourceModeEnum.FAKE);

    private final DataSourceModeEnum dataSourceMode;
    private final CadSourceModeEnum cadSourceMode;
    private final CamSourceModeEnum camSourceMode;

    SourceModeEnum(DataSourceModeEnum dataSourceMode, CadSourceModeEnum cadSourceMode, CamSourceModeEnum camSourceMode) {
        this.dataSourceMode = dataSourceMode;
        this.cadSourceMode = cadSourceMode;
        this.camSourceMode = camSourceMode;

    }

    /**
     * Starts from WS_DATA_CAD_CAM_MODE, and any connection type not tested below keeps it. WIFI
     * gives KLREMOTE_MODE. FAKE gives FAKE_MODE, or WS_NO_MACHINE when isNoMachine() is true.
     * BT_MOCK and BT_BLE_MOCK give WS_NO_MACHINE. Each check compares the connection type against
     * a different constant, so at most one branch applies. A null device throws
     * NullPointerException.
     */
    public static SourceModeEnum getSourceMode(RemoteDeviceBean remoteDevice){

        SourceModeEnum sme = SourceModeEnum.WS_DATA_CAD_CAM_MODE;
        if(remoteDevice.getConnectionType()==RemoteDeviceConnectionType.WIFI){
            //WI-FI
            sme = SourceModeEnum.KLREMOTE_MODE;
        }
        if(remoteDevice.getConnectionType()==RemoteDeviceConnectionType.FAKE){
            //FAKE
            sme = SourceModeEnum.FAKE_MODE;
            //WS TEST mode
            if(remoteDevice.isNoMachine()){
                sme = SourceModeEnum.WS_NO_MACHINE;
            }
        }

        if(remoteDevice.getConnectionType()==RemoteDeviceConnectionType.BT_MOCK
                || remoteDevice.getConnectionType()==RemoteDeviceConnectionType.BT_BLE_MOCK
        ){
            sme = SourceModeEnum.WS_NO_MACHINE;
        }

        return sme;
    }
}
