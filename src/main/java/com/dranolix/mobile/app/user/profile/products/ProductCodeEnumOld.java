/*
 * Names product models by code string and maps machine variants from two external protocol types
 * to a constant, returning null when none applies.
 */
package com.dranolix.mobile.app.user.profile.products;

import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

@Deprecated
public enum ProductCodeEnumOld {

    PROD_GYMKANA_994("994_gymkana",false),
    PROD_GYMKANA_994_CONSOLE("994_gymkana_console",false),
    PROD_884_MINI("884_mini",false),
    PROD_884_MINI_HC("884_mini_hc",false),
    PROD_884("884",false),
    PROD_JIFELINE("jifeline",false);
    ;

    private final String code;
    /**
     * Every constant is declared with false.
     */
    private final boolean editable;

    ProductCodeEnumOld(final String code, final boolean editable) {
        this.code = code;
        this.editable = editable;
    }

    public String getCode() {
        return code;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Compares s against each code in declaration order; a null s throws NullPointerException and
     * an unknown code returns null.
     */
    public static ProductCodeEnumOld getProductCodeEnum(String s) {
        for (ProductCodeEnumOld enumOld : ProductCodeEnumOld.values()) {
            if (s.equals(enumOld.getCode())) {
                return enumOld;
            }
        }
        return null;
    }

    public static ProductCodeEnumOld getProductCode(SdkwMachineVariant sdkwMachineVariant) {
        // Only M1000StdClean maps, to PROD_GYMKANA_994; other variants give null, and a null
        // variant throws NullPointerException in the switch.
        switch (sdkwMachineVariant) {
            case M1000StdClean:
                return PROD_GYMKANA_994;
            default:
                return null;
        }
    }

    public static ProductCodeEnumOld getProductCode(RCMachineVariant machineVariant){
        // Mirrors the SDK overload for the protocol enum, with the same single mapping and the
        // same null handling.
        switch (machineVariant) {
            case M1000StdClean:
                return PROD_GYMKANA_994;
            default:
                return null;
        }
    }

}
