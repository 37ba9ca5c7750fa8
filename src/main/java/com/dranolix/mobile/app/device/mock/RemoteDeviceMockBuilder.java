/*
 * Builds fake paired devices for each connection type flagged as mock, one for each machine
 * variant that supports that connection and has a hard-coded serial number. buildMockDevices walks
 * the connection types and asks MachineVariant for the variants mapped to each. It then builds one
 * bean per variant, and the two switch helpers supply its serial number and MAC address. Variants
 * the helpers do not list are dropped, and the results from all mock connection types are merged
 * into one list.
 */
package com.dranolix.mobile.app.device.mock;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * MOCK
 */
public class RemoteDeviceMockBuilder {

    /**
     * Returns an empty list when no connection type reports isMock, or when none has a supported
     * variant with a serial number.
     */
    public static List<RemoteDeviceBean> buildMockDevices(MainContext mainContext, LogableBase log){
        List<RemoteDeviceBean> mocks = new ArrayList<RemoteDeviceBean>();

        for(RemoteDeviceConnectionType connectionType : RemoteDeviceConnectionType.values()){
            if ( connectionType.isMock() ){
                List<RemoteDeviceBean> mockByConnection = buildMockDevices(mainContext, log, connectionType);
                mocks.addAll(mockByConnection);
            }
        }

        return mocks;
    }

    private static List<RemoteDeviceBean> buildMockDevices(MainContext mainContext, LogableBase log, RemoteDeviceConnectionType connectionType){

        // get supported machine
            List<MachineVariant> supportedMachineVariant = MachineVariant.getMachineVariantBySupportedConnection(connectionType);
        // create
            List<RemoteDeviceBean> mockDevices = new ArrayList<>();
            // A null or empty variant list gives an empty list rather than null, so the public
            // method can always addAll the result.
            if ( supportedMachineVariant == null || supportedMachineVariant.size() <= 0 ){
                return mockDevices;
            }

            for ( MachineVariant machineVariant : supportedMachineVariant ){
                RemoteDeviceBean deviceBean = buildMockDevice(mainContext, log, connectionType, machineVariant);
                if ( deviceBean != null ){
                    mockDevices.add(deviceBean);
                }
            }

        return mockDevices;
    }

    private static RemoteDeviceBean buildMockDevice(MainContext mainContext, LogableBase log, RemoteDeviceConnectionType connectionType, MachineVariant machineVariant){

        RemoteDeviceBean deviceBean = new RemoteDeviceBean(connectionType);
            deviceBean.setMachineVariant(machineVariant.getSdkwMachineVariant().name());
            deviceBean.setCode(machineVariant.getBiCode());
        // Only the serial number decides whether a variant gets a mock: a variant missing from
        // getMockSerialNumber returns null here, and the caller skips it.
        String serialNumber = getMockSerialNumber(machineVariant);
        String macAddress = getMockMacAddress(machineVariant);
            if ( serialNumber == null ){
                return null;
            }
            deviceBean.setSerialNumber( serialNumber );
            // The name is the variant's code, a hyphen and the serial number.
            deviceBean.setName(machineVariant.getBiCode() + "-" + serialNumber);
            // Flags the bean as having no real machine behind it and as already detected and
            // paired.
            deviceBean.setNoMachine(true);
            deviceBean.setDetected(true);
            deviceBean.setPaired(true);
            deviceBean.setMacAddress(macAddress);
        log.logInfo("RemoteDeviceMockBuilder", "build mock device: " + deviceBean.toString());

        return deviceBean;
    }


// PRIVATE

    private static String getMockSerialNumber(MachineVariant machine){
        // Both serial numbers are 11 digits, the length and digit-only form that
        // RemoteDeviceValidatorBase requires.
        switch (machine){
            case M1001StdClean:
                return "90000001001";
            case M1000StdClean:
                return "90000001000";
        }
        return null;
    }

    private static String getMockMacAddress(MachineVariant machine){
        switch (machine){
            case M1001StdClean:
                return "09:00:00:00:10:01";
            case M1000StdClean:
                return "09:00:00:00:10:00";
        }
        return null;
    }


}
