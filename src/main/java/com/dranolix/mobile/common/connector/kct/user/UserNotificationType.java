package com.dranolix.mobile.common.connector.kct.user;

/** The Enum UserNotificationType */
public enum UserNotificationType {

    /** Notification profile data not completed. */
    NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED("notification_user_profile_data_not_completed"),

    /** Notification notification error. */
    NOTIFICATION_ERROR("error"),

    /** Notification generic. */
    NOTIFICATION_GENERIC("generic"),

    /**
     * New constants go above this semicolon; the trailing comma after the last one is legal.
     */
    ;

    /** The Constant prefix */
    private static final String PREFIX_PROPERTY = "kct_user_notification_";

    /** The code.*/
    private final String code;

    /**
     * The constructor.
     * 
     * @param code the code.
     */
    private UserNotificationType(String code) {
        this.code = code;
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
        // The code is appended as is, so NOTIFICATION_ERROR gives "kct_user_notification_error"
        // and the first constant repeats the word:
        // "kct_user_notification_notification_user_profile_data_not_completed".
        return PREFIX_PROPERTY + this.code;
    }
}
