/*
 * Extends the base Bluetooth validation with checks against BLE advertising structures, and
 * collapses devices reported twice under one name. isValid starts from the base verdict, and each
 * LocalName and manufacturer-specific structure can only narrow it, so a false result never turns
 * true again. updateValid takes a list of discovered beans and prefers a classic-mode entry over a
 * low-energy one that shares its name.
 */
package com.dranolix.mobile.app.device.validator;

import android.bluetooth.BluetoothDevice;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceDefinitions;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.LocalName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteDeviceValidatorBt extends RemoteDeviceValidatorBase {

    public RemoteDeviceValidatorBt(boolean isDebugMode) {
        super(isDebugMode);
    }

    public boolean isValid(RemoteDeviceBean remoteDeviceBean, boolean hardwareChanged, List<ADStructure> structures){
        boolean valid = super.isValid(remoteDeviceBean, hardwareChanged);

        // Without advertising data, the base result is returned unchanged.
        if ( structures == null || structures.size() == 0 ){
            return valid;
        }

        // validate structures
        for (ADStructure structure : structures){

            if ( structure instanceof LocalName){
                LocalName localName = (LocalName) structure;
                // The advertised name must equal the bean's name exactly.
                valid = valid && localName.getLocalName().equals(remoteDeviceBean.getName());
            }

            if ( structure instanceof ADManufacturerSpecific ){
                ADManufacturerSpecific manufacturerSpecific = (ADManufacturerSpecific) structure;
                int companyId = manufacturerSpecific.getCompanyId();
                int type = manufacturerSpecific.getType();
                // Classic beans must advertise a listed company id and the expected type, and BLE
                // beans must show neither, so one structure cannot pass for both connection types.
                if ( remoteDeviceBean.getConnectionType() == RemoteDeviceConnectionType.BT ){

                    valid = valid && isIn(RemoteDeviceDefinitions.SH_BT_COMPANY_ID, companyId);
                    valid = valid && type == RemoteDeviceDefinitions.SH_BT_TYPE;
                }
                if ( remoteDeviceBean.getConnectionType() == RemoteDeviceConnectionType.BT_BLE ){
                    valid = valid && !isIn(RemoteDeviceDefinitions.SH_BT_COMPANY_ID, companyId);
                    valid = valid && type != RemoteDeviceDefinitions.SH_BT_TYPE;
                }
            }




        }

        return valid;
    }

    public List<RemoteDeviceBean> updateValid(List<RemoteDeviceBean> remoteDeviceBeans){
        Map<String, RemoteDeviceBean> mapByName = new HashMap<>();

        boolean updated = false;

        for (RemoteDeviceBean remoteDeviceBean : remoteDeviceBeans){
            // The first bean seen for a name is kept, unless a later classic bean replaces an LE
            // one.
            if ( !mapByName.containsKey(remoteDeviceBean.getName()) ){
                mapByName.put(remoteDeviceBean.getName(), remoteDeviceBean);
            } else {
                // prefer a classic device over an LE one with the same name
                if ( remoteDeviceBean.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC && mapByName.get(remoteDeviceBean.getName()).getType() == BluetoothDevice.DEVICE_TYPE_LE){
                    // remove and put
                    mapByName.remove(remoteDeviceBean.getName());
                    mapByName.put(remoteDeviceBean.getName(), remoteDeviceBean);
                    updated = true;
                }
            }
        }

        // The deduplicated list is built only after a replacement; otherwise the input list comes
        // back as is, duplicates included. For example, [X as LE, X as classic] returns [X as
        // classic], but [X as classic, X as LE] returns both entries. A rebuilt list follows
        // HashMap order, not input order.
        if ( updated ){
            Collection<RemoteDeviceBean> values = mapByName.values();
            return new ArrayList<RemoteDeviceBean>(values);
        }


        return remoteDeviceBeans;
    }


// PRIVATE

    private boolean isIn(int[] values, int value){
        // A null or empty table matches nothing.
        if ( values == null || values.length <= 0 ){
            return false;
        }

        for ( int current : values ){
            if ( current == value ){
                return true;
            }
        }

        return false;
    }

}
