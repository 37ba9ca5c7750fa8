/*
 * Enumerates the known feature codes, each bound to a FeatureGroupCode and a visibility flag, and
 * resolves raw group code and code strings to a constant. Lookup is a linear, case-insensitive
 * scan over values() that needs both the group's code and the feature code to match, and it
 * returns UNKNOW when none does.
 */
package com.dranolix.mobile.common.connector.kct.feature;

public enum FeatureCode {
    UNKNOW("UNKNOW", FeatureGroupCode.UNKNOWN, false),
    UPDATES("UPDATES", FeatureGroupCode.NONE, true),
    HW_WARRANTY("HW_WARRANTY", FeatureGroupCode.NONE, false),
    /**
     * The enum name differs from its string; lookup matches the string "KL4.0", never "KL4_0".
     */
    KL4_0("KL4.0", FeatureGroupCode.RNSTANDARD, true),
    STAK_SUBSCRIPTION("STAK_SUBSCRIPTION", FeatureGroupCode.DIAGNOSTIC, true),
    RN_AUTO("RN_AUTO", FeatureGroupCode.RNPUBLIC, true),
    RN_RESIDENZIALI("RN_RESIDENZIALI", FeatureGroupCode.RNPUBLIC, true);

    private final String featureCode;
    private final FeatureGroupCode featureGroupCode;
    private final boolean visible;

    private FeatureCode(String featureCode, FeatureGroupCode featureGroupCode, boolean visible) {
        this.featureCode = featureCode;
        this.featureGroupCode = featureGroupCode;
        this.visible = visible;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public FeatureGroupCode getFeatureGroupCode() {
        return featureGroupCode;
    }

    public boolean isVisible() {
        // A feature is visible only if its group is too; RN_AUTO has true but RNPUBLIC is false,
        // so it returns false, while KL4_0 under RNSTANDARD returns true.
        return visible && getFeatureGroupCode().isVisible();
    }

    public static FeatureCode getFeatureCode(FeatureGroupCode groupCode, String featureCode) {
        return getFeatureCode(groupCode.getGroupCode(), featureCode);
    }

    /**
     * A null group code or code never matches, since equalsIgnoreCase(null) is false, so null
     * input yields UNKNOW.
     */
    public static FeatureCode getFeatureCode(String groupCode, String featureCode) {
        for (FeatureCode fc : FeatureCode.values()) {
            if (fc.getFeatureGroupCode().getGroupCode().equalsIgnoreCase(groupCode)) {
                if (fc.getFeatureCode().equalsIgnoreCase(featureCode)) {
                    return fc;
                }
            }
        }
        return UNKNOW;
    }

}
