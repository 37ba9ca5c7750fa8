/*
 * Lists features, each with a description, a code and a url that may be empty, plus a mutable
 * active flag. getFeatureFromCode finds a constant by its code.
 */
package com.dranolix.mobile.app.user.profile.products;

@Deprecated
public enum FeatureEnumOld {

    FEATURE_TKM_STARTER("TKM Starter","OMModel_Mechanical", ""),
    FEATURE_TKM_XTREME("TKM. Xtreme Kit", "MEGAMOS_96", "https://maker.example/it/tecnologia-transponder/aggiornamenti-software/tkm-xtreme-kit"),
    FEATURE_TKG_KIT("TKG Kit", "OMModel_Mechanical", ""),
    FEATURE_CODETRAP("CodeTrap", "OMModel_Mechanical", ""),
    FEATURE_RESTORE_KEY("Restore Key", "OMModel_Mechanical", ""),
    FEATURE_RESTORE_KEY_MEGAMOS("Restore Key Megamos", "OMModel_Mechanical", ""),
    FEATURE_QUEUE_HIGH_PRIORITY("Queue High Priority", "OMModel_Mechanical", ""),
    FEATURE_EEPROM_XTRA("EEPROM Xtra. Kit", "EEPROM", "https://maker.example/it/tecnologia-transponder/aggiornamenti-software/eeprom-xtra-kit"),
    FEATURE_PRECODING("Pre-Coding. Kit", "PRECODING", "https://maker.example/it/pre-coding-kit-richiesta-di-attivazione"),
    ;

    private String description;
    private String url;
    /**
     * The constructor does not set it, so it starts false and changes only through setActive,
     * which affects the shared constant everywhere.
     */
    private boolean active;
    private String stringToJSON;

    FeatureEnumOld(String description, String stringToJSON, String url) {
        this.description = description;
        this.stringToJSON = stringToJSON;
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * Passing null throws NullPointerException when the Boolean is unboxed into the primitive
     * field.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getCode() {
        return stringToJSON;
    }

    public void setCode(String code) {
        this.stringToJSON = code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument, or null if
     * none match. Several constants share the mechanical code, so "OMModel_Mechanical" always
     * resolves to FEATURE_TKM_STARTER.
     */
    public static FeatureEnumOld getFeatureFromCode(String code) {
        for (FeatureEnumOld value : FeatureEnumOld.values()) {
            if (value.getCode().equals(code))
                return value;
        }

        return null;
    }
}
