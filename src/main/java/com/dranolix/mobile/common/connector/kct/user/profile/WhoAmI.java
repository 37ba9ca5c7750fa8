package com.dranolix.mobile.common.connector.kct.user.profile;

/**
 * The user's business type.
 */
public enum WhoAmI {

    /**    Not Selected */
    NOT_SELECTED("", "kct.user.profile.WhoAmI_Not_Selected"),

    /**    Hardware store owner */
    HARDWARE_STORE_OWNER("WhoAmI_Hardware_store_owner", "kct.user.profile.WhoAmI_Hardware_store_owner"),

    /**    Key Specialist */
    KEY_SPECIALIST("WhoAmI_Key_Specialist", "kct.user.profile.WhoAmI_Key_Specialist"),

    /**    Lock manufacturer */
    LOCK_MANUFACTURER("WhoAmI_Lock_manufacturer", "kct.user.profile.WhoAmI_Lock_manufacturer"),

    /**    generic_distributor */
    GENERIC_DISTRIBUTOR("WhoAmI_Generic_distributor", "kct.user.profile.WhoAmI_Generic_distributor"),

    /**    specialized_distributor */
    SPECIALIZED_DISTRIBUTOR("WhoAmI_Specialized_distributor", "kct.user.profile.WhoAmI_Specialized_distributor"),

    /**    other */
    OTHER("WhoAmI_Other", "kct.user.profile.WhoAmI_Other"),

    /**
     * New constants go above this semicolon, each with a code and a property key.
     */
    ;

    /** The code.*/
    private final String code;

    /** The property key.*/
    private final String property;

    /**
     * The constructor.
     *
     * @param code the code.
     * @param property the property key.
     */
    private WhoAmI(String code, String property) {
        this.code = code;
        this.property = property;
    }

    /**
     * Return the ID code.
     *
     * @return the code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Return the property key.
     *
     * @return the property
     */
    public String getProperty() {
        return this.property;
    }

    /**
     * Return the WhoAmI from the ID code.
     *
     * @param code the ID code
     * @return the WhoAmI, NOT_SELECTED if not found, null for a null code
     */
    public static WhoAmI getWhoAmI(String code) {
        // A null code returns null, not NOT_SELECTED; a profile left with a null WhoAmI makes
        // getJsonUserProfileBean throw NullPointerException.
        if (code == null) {
            return null;
        }

        // Case is ignored, so "whoami_other" finds OTHER; any unmatched code falls back to
        // NOT_SELECTED below.
        for (WhoAmI whoAmI : WhoAmI.values()) {
            if (code.toLowerCase().equals(whoAmI.getCode().toLowerCase())) {
                return whoAmI;
            }
        }

        return WhoAmI.NOT_SELECTED;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("WhoAmI{");
        sb.append("code='").append(code).append('\'');
        sb.append(", property='").append(property).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
