/*
 * Pairs each known battery accessory with a translation key and the code used in JSON. It converts
 * a JSON code back to its translation key by scanning the list that getBatteryType builds.
 */
package com.dranolix.mobile.app.user.profile.products;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe dei tipi di batteria presenti nel sistema KCT
 */
@Deprecated
public enum BatteryTypeEnumOld {

    BATTERY_BT1("kct.product.model.bluetooth_power_adaptor","mini_ble1"),
    BATTERY_BT2("kct.product.model.bluetooth_power_adaptor_2.0","mini_ble2");


    /**
     * Enum constants are single shared instances, so the setters change these values for every
     * caller in the process.
     */
    private String stringToTraslate;
    private String stringToJSON;

    BatteryTypeEnumOld (String stringToTraslate, String stringToJSON) {
        this.stringToTraslate = stringToTraslate;
        this.stringToJSON = stringToJSON;
    }

    public String getStringToTraslate() {
        return stringToTraslate;
    }

    public void setStringToTraslate(String stringToTraslate) {
        this.stringToTraslate = stringToTraslate;
    }

    public String getStringToJSON() {
        return stringToJSON;
    }

    public void setStringToJSON(String stringToJSON) {
        this.stringToJSON = stringToJSON;
    }

    /**
     * Returns a new mutable list in declaration order on each call, so callers may modify it
     * without touching the enum.
     */
    public static List<BatteryTypeEnumOld> getBatteryType() {
        List<BatteryTypeEnumOld> batteryList = new ArrayList<BatteryTypeEnumOld>();
        batteryList.add(BATTERY_BT1);
        batteryList.add(BATTERY_BT2);
        return batteryList;
    }

    public static String getStringToTraslateFromJSON (String sJSON) {

        List<BatteryTypeEnumOld> batteryList = new ArrayList<BatteryTypeEnumOld>();
        batteryList.addAll(BatteryTypeEnumOld.getBatteryType());

        for ( BatteryTypeEnumOld batteryTypeEnum : batteryList ) {
            // The match is exact and case-sensitive: "mini_ble2" yields the 2.0 adaptor key, while
            // an unknown or null code is returned unchanged.
            if ( batteryTypeEnum.getStringToJSON().equals(sJSON)) {
                //trovato
                return batteryTypeEnum.getStringToTraslate();
            }
        }
        //ritorna stringa iniziale
        return sJSON;
    }
}
