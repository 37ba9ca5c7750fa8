package com.dranolix.mobile.common.connector.kct.user.profile;

/**
 * The Enum UserInterestsEnum.
 */
public enum UserInterestsEnum {

    /**    Key & Key */
    Interest_Keys("Interest_Keys", "interestKeys"),

    /**    Mechanical key cutter */
    Interest_Mechanical_key_cutter("Interest_Mechanical_key_cutter", "interestMechanicalKeyCutter"),

    /**    Electronic key cutter */
    Interest_Electronic_key_cutter("Interest_Electronic_key_cutter", "interestElectronicKeyCutter"),

    /**    Transponder*/
    Interest_Transponder("Interest_Transponder", "interestTransponder"),

    /**    Cloning devices*/
    Interest_Cloning_devices("Interest_Cloning_devices", "interestCloningdevices"),

    /**    Fairs & Expos*/
    Interest_Expos_events("Interest_Expos_events", "interestExposEvents"),

    /**    Other*/
    Interest_Other("Interest_Other", "interestOther"),

    /**
     * New constants go above this semicolon, each with its own code and property suffix.
     */
    ;

    /** The Constant prefix */
    private static final String PROPERTY_PREFIX = "kct_user_interest_";

    /** The code.*/
    private final String code;

    /** The property key.*/
    private final String property;

    /**
     * The constructor.
     * 
     * @param code the code.
     * @param property the property key suffix.
     */
    private UserInterestsEnum(String code, String property) {
        this.code = code;
        this.property = property;
    }

    /**
     * Return the ID code.
     * 
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Return the property key.
     * 
     * @return the property
     */
    public String getProperty() {
        // Built from the property suffix, not the code: Interest_Keys gives
        // "kct_user_interest_interestKeys".
        return PROPERTY_PREFIX + this.property;
    }

    /**
     * Return the interest from the ID code.
     * 
     * @param code the ID code
     * @return the interest
     */
    public static UserInterestsEnum getInterest(String code) {
        // A null code returns null rather than a constant, and
        // UserProfileParser.getUserInterestsEnumList relies on that to skip the entry.
        if (code == null) {
            return null;
        }

        // Both sides are lowercased, so "interest_keys" finds Interest_Keys; an unmatched code
        // falls through to null below.
        for (UserInterestsEnum interest : UserInterestsEnum.values()) {
            if (code.toLowerCase().equals(interest.getCode().toLowerCase())) {
                return interest;
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UserInterestsEnum{");
        sb.append("code='").append(code).append('\'');
        sb.append(", property='").append(property).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
