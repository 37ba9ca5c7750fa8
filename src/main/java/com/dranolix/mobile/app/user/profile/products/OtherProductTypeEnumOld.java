/*
 * Lists other makers' machine models, each pairing a translation key with a JSON code, and turns a
 * JSON code back into its translation key. The lookup walks the list built by getOtherProductType
 * and falls back to returning the input.
 */
package com.dranolix.mobile.app.user.profile.products;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum OtherProductTypeEnumOld {

    /**
     * The first argument is the key that lookup returns, and the constant's name plays no part in
     * matching.
     */
    OMMODEL_MECHANICAL("kct.product.model.ommodel_mechanical","OMModel_Mechanical"),
    OMMODEL_ELECTRONIC("kct.user.profile.WhoAmI_Key_Specialist","OMModel_Electronic"),
    OMMODEL_CLONING_DEVICE("kct.user.profile.WhoAmI_Lock_manufacturer","OMModel_Cloning_device");

    /**
     * Setters change these shared constants for the whole process.
     */
    private String stringToTraslate;
    private String stringToJSON;

    OtherProductTypeEnumOld (String stringToTraslate, String stringToJSON) {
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
     * Creates a new three-element list in declaration order on each call.
     */
    public static List<OtherProductTypeEnumOld> getOtherProductType() {
        List<OtherProductTypeEnumOld> productType = new ArrayList<OtherProductTypeEnumOld>();
        productType.add(OtherProductTypeEnumOld.OMMODEL_MECHANICAL);
        productType.add(OtherProductTypeEnumOld.OMMODEL_ELECTRONIC);
        productType.add(OtherProductTypeEnumOld.OMMODEL_CLONING_DEVICE);
        return productType;
    }

    public static String getStringToTraslateFromJSON (String sJSON) {

        List<OtherProductTypeEnumOld> productType = new ArrayList<OtherProductTypeEnumOld>();
        productType.addAll(OtherProductTypeEnumOld.getOtherProductType());

        for ( com.dranolix.mobile.app.user.profile.products.OtherProductTypeEnumOld otherProductEnum : productType ) {
            // For example, "OMModel_Electronic" returns "kct.user.profile.WhoAmI_Key_Specialist";
            // a difference in case, or null, misses and the argument is returned unchanged.
            if ( otherProductEnum.getStringToJSON().equals(sJSON)) {
                //trovato
                return otherProductEnum.getStringToTraslate();
            }
        }
        //ritorna stringa iniziale
        return sJSON;
    }
}
