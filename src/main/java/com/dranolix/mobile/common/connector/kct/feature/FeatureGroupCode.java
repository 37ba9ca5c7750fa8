/*
 * Lists feature group codes with a visibility flag that FeatureCode.isVisible combines with each
 * feature's own flag. getFeatureGroupEnum maps a raw group code string back to a constant by
 * case-insensitive scan, with UNKNOWN as the fallback.
 */
package com.dranolix.mobile.common.connector.kct.feature;

public enum FeatureGroupCode {

    UNKNOWN("UNKNOWN", true),
    NONE("NONE",true),
    RNPROTECT("RNPROTECT",false),
    RNSTANDARD("RNSTANDARD",true),
    RNCUSTOM("RNCUSTOM",false),
    DIAGNOSTIC("DIAGNOSTIC",true),
    RNPUBLIC("RNPUBLIC",false);
    private final String groupCode;
    private final boolean visible;

    private FeatureGroupCode(String groupCode,boolean visible){
        this.groupCode = groupCode;
        this.visible = visible;
    }

    public String getGroupCode() {
        return groupCode;
    }

    /**
     * For example "rnpublic" returns RNPUBLIC; null or an unlisted string returns UNKNOWN because
     * no equalsIgnoreCase call matches.
     */
    public static FeatureGroupCode getFeatureGroupEnum(String groupCode) {
        for (FeatureGroupCode fg : FeatureGroupCode.values()) {
            if (fg.getGroupCode().equalsIgnoreCase(groupCode))
                return fg;
        }
        return UNKNOWN;
    }

    public boolean isVisible() { return visible; }
}
