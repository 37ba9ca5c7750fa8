/*
 * Maps each battery accessory to a translation key and to the string that stands for it in JSON.
 * getStringToTraslateFromJSON walks the list from getBatteryType to turn a JSON string back into
 * its translation key.
 */
package com.dranolix.mobile.app.gui.user.profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AccessoryTypeEnum {
    BATTERY_BT1("kct.product.model.bluetooth_power_adaptor", "mini_ble1"),
    BATTERY_BT2("kct.product.model.bluetooth_power_adaptor_2.0","mini_ble2");


    AccessoryTypeEnum(String stringToTraslate, String stringToJSON) {
        this.stringToTraslate = stringToTraslate;
        this.stringToJSON = stringToJSON;
    }

    private String stringToTraslate;
    private String stringToJSON;

    public String getStringToTraslate() {
        return stringToTraslate;
    }

    /**
     * The setters change the value on the enum constant itself, which is shared by the whole
     * process, so a change affects every later lookup by getStringToTraslateFromJSON.
     */
    public void setStringToTraslate(String stringToTraslate) {
        this.stringToTraslate = stringToTraslate;
    }

    public String getStringToJSON() {
        return stringToJSON;
    }

    public void setStringToJSON(String stringToJSON) {
        this.stringToJSON = stringToJSON;
    }

    public static List<AccessoryTypeEnum> getBatteryType(){
        List<AccessoryTypeEnum> list = new ArrayList<AccessoryTypeEnum>();
        list.add(BATTERY_BT1);
        list.add(BATTERY_BT2);
        return list;
    }

    /**
     * Returns the translation key of the first battery constant whose JSON string equals sJSON, or
     * sJSON unchanged when none matches. For example "mini_ble2" yields the second constant's key,
     * and an unknown value comes back as given. A null sJSON also comes back as given, because
     * equals on a non-null string is false for null.
     */
    public static String getStringToTraslateFromJSON(String sJSON){
        String sTranslate = sJSON;
        List<AccessoryTypeEnum> list = new ArrayList<AccessoryTypeEnum>();
        list.addAll(getBatteryType());
        Iterator<AccessoryTypeEnum> it = list.iterator();
        while(it.hasNext()){
            AccessoryTypeEnum accessory = it.next();
            if(accessory.getStringToJSON().equals(sJSON)){
                sTranslate = accessory.getStringToTraslate();
                break;
            }
        }
        return sTranslate;
    }
}
