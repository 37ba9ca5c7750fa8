package com.dranolix.mobile.common.connector.kct.user.profile;

/** User profile roles */
public enum UserProfileRoule {

    /**
     * USER is the fallback for every lookup below, so a null or unknown code, ID or name looks the
     * same as a real USER profile.
     */
    USER(0,"user","User", "kct.connector.user.profilerole.user"),
    SUPER_ADMIN(1,"super_admin","Super Admin", "kct.connector.user.profilerole.superAdmin"),
    SUPPORT(2,"support","Assistenza", "kct.connector.user.profilerole.support"),
    EXTERNALSUPPORT(3,"external_support","Assistenza Esterna", "kct.connector.user.profilerole.externalSupport"),
    SHOW_ALL(4,"show_all","Vedi Tutto", "kct.connector.user.profilerole.showAll"),
    WAX_MATCH_ADMIN(5,"wax_match_admin","Gestione Cerini", "kct.connector.user.profilerole.waxMatchAdmin"),
    VIRGIN_KEY_ADMIN(6,"virgin_key_admin", "Gestione Chiavi Vergini", "kct.connector.user.profilerole.virginKeyAdmin"),
    CHAIN(7,"chain", "Catena", "kct.connector.user.profilerole.chain"),
    FUNCTION_ADMIN(8,"admin_function", "Admin Function", "kkt.user.profilerole.manageFunction")

    ;

    /** Profile ID */
    private final Integer profileId;

    /** Profile code */
    private final String profileCode;

    /** Profile name */
    private final String profileName;

    /** The property key */
    private final String property;

    /**
     * The constructor.
     *
     * @param profileId the profile ID
     * @param profileCode the profile code role
     * @param profileName the profile name role
     * @param property the i18n property used visualize the value
     */
    private UserProfileRoule(Integer profileId, String profileCode,String profileName, String property) {
        this.profileId = profileId;
        this.profileCode= profileCode;
        this.profileName = profileName;
        this.property = property;
    }

    /**
     * @return the profileId
     */
    public Integer getProfileId() {
        // Lookups read this field, never ordinal(), so the order of the constants does not change
        // which ID maps to which role.
        return profileId;
    }

    /**
     * @return the profileName
     */
    public String getProfileName() {
        return profileName;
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
     * Return the roule from the role code.
     *
     * @param profileCode the role code
     * @return the roule, USER if not found
     */
    public static UserProfileRoule getRoleByCode(String profileCode) {
        /* Default role, return USER*/
        if (profileCode == null) {
            return UserProfileRoule.USER;
        }

        // The input is lowercased but stored codes are not, so stored codes must stay lowercase:
        // "SUPER_ADMIN" finds SUPER_ADMIN, while a stored code with capitals would never match.
        for (UserProfileRoule roule : UserProfileRoule.values()) {
            if (roule.getProfileCode().equals(profileCode.toLowerCase())) {
                return roule;
            }
        }

        /* Not found */
        return UserProfileRoule.USER;
    }

    /**
     * Return the roule from the role ID.
     *
     * @param profileId the role ID
     * @return the roule, USER if not found
     */
    public static UserProfileRoule getRoleById(Integer profileId) {
        /* Default role, return USER*/
        if (profileId == null) {
            return UserProfileRoule.USER;
        }

        for (UserProfileRoule roule : UserProfileRoule.values()) {
            // Integer.equals compares values, so boxed IDs outside the small-integer cache still
            // match where == might not.
            if (roule.getProfileId().equals(profileId)) {
                return roule;
            }
        }

        /* Not found */
        return UserProfileRoule.USER;
    }

    /**
     * Return the roule from the role name.
     *
     * @param profileName the role name
     * @return the roule, USER if not found
     */
    public static UserProfileRoule getRoleByName(String profileName) {
        /* Default role, return USER*/
        if (profileName == null) {
            return UserProfileRoule.USER;
        }

        for (UserProfileRoule roule : UserProfileRoule.values()) {
            // Exact, case-sensitive match on the display name: "Super Admin" finds SUPER_ADMIN,
            // "super admin" gives USER. Several names are Italian, such as "Assistenza", and must
            // be passed exactly as written.
            if (roule.getProfileName().equals(profileName)) {
                return roule;
            }
        }

        /* Not found */
        return UserProfileRoule.USER;
    }

    /**
     * @return the profileCode
     */
    public String getProfileCode() {
        return this.profileCode;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KctUserRoule{");
        sb.append("code='").append(profileId).append('\'');
        sb.append(", name='").append(profileName).append('\'');
        sb.append(", property='").append(property).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
