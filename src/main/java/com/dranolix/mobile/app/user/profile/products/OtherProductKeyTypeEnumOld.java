/*
 * Enumerates key types for other makers' products, pairing each translation key with its JSON
 * code. It converts a JSON code back to its translation key by scanning the list from
 * getOtherProductType.
 */
package com.dranolix.mobile.app.user.profile.products;

import java.util.ArrayList;
import java.util.List;

/**
 * Tipi di chiavi per prodotti di altri produttori
 */
@Deprecated
public enum OtherProductKeyTypeEnumOld {

    /**
     * Constant names need not match the JSON codes, because lookup uses only the second
     * constructor argument.
     */
    OMTYPE_FLAT_KEYS("kct.product.type.omtype_flat_keys","OMType_Flat_keys"),
    OMTYPE_LASER_PINCHED_KEYS("kct.product.type.omtype_laser_pinched_keys","OMType_Laser_punched_keys"),
    OMTYPE_ONE_DOUBLE_SIDE("kct.product.type.omtype_one_double_sided_keys","OMType_One_double_sided_keys"),
    OMTYPE_SPECIAL_KEYS("kct.product.type.omtype_special_keys","OMType_Special_keys");


    /**
     * Both fields can be changed through setters on the shared enum constants, so a change is seen
     * by every later lookup.
     */
    private String stringToTraslate;
    private String stringToJSON;

    OtherProductKeyTypeEnumOld (String stringToTraslate, String stringToJSON) {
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
     * Builds a fresh list of all four constants in declaration order on each call.
     */
    public static List<OtherProductKeyTypeEnumOld> getOtherProductType() {
        List<OtherProductKeyTypeEnumOld> productType = new ArrayList<OtherProductKeyTypeEnumOld>();
        productType.add(OtherProductKeyTypeEnumOld.OMTYPE_FLAT_KEYS);
        productType.add(OtherProductKeyTypeEnumOld.OMTYPE_LASER_PINCHED_KEYS);
        productType.add(OtherProductKeyTypeEnumOld.OMTYPE_ONE_DOUBLE_SIDE);
        productType.add(OtherProductKeyTypeEnumOld.OMTYPE_SPECIAL_KEYS);
        return productType;
    }

    public static String getStringToTraslateFromJSON (String sJSON) {

        List<OtherProductKeyTypeEnumOld> productType = new ArrayList<OtherProductKeyTypeEnumOld>();
        productType.addAll(OtherProductKeyTypeEnumOld.getOtherProductType());

        for ( OtherProductKeyTypeEnumOld otherProductEnum : productType ) {
            // The comparison is exact and case-sensitive: "OMType_Flat_keys" returns
            // "kct.product.type.omtype_flat_keys", while "omtype_flat_keys" or null matches
            // nothing and comes back as given.
            if ( otherProductEnum.getStringToJSON().equals(sJSON)) {
                //trovato
                return otherProductEnum.getStringToTraslate();
            }
        }
        //ritorna stringa iniziale
        return sJSON;
    }
}
