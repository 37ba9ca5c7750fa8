package com.dranolix.mobile.common.connector.kct.user.profile;

/**
 * Profile fields that can be updated one at a time; the code is the JSON key sent.
 */
public enum UserProfileField {

    FIRSTNAME(UserProfileFields.FIRSTNAME),
    LASTNAME(UserProfileFields.LASTNAME),
    COMPANY(UserProfileFields.COMPANY),
    PROVINCE(UserProfileFields.PROVINCE),
    STATE(UserProfileFields.STATE),
    PHONE(UserProfileFields.PHONE),
    FAX(UserProfileFields.FAX),
    LANG(UserProfileFields.LANG),
    PRIVACY(UserProfileFields.PRIVACY),
    WHOAMI(UserProfileFields.WHOAMI),
    NEWSLETTER(UserProfileFields.NEWSLETTER),
    ADDRESS(UserProfileFields.ADDRESS),
    ZIPCODE(UserProfileFields.ZIPCODE),
    MOBILE(UserProfileFields.MOBILE),
    CITY(UserProfileFields.CITY),
    VAT_NUMBER(UserProfileFields.VAT_NUMBER),
    EULA(UserProfileFields.EULA),
    MOBILE_VERIFIED(UserProfileFields.MOBILE_VERIFIED);

    /** The JSON key */
    private final String code;

    private UserProfileField(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
