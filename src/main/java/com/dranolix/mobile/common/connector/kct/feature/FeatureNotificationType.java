/*
 * Names three kinds of feature notification and builds for each a property key by prefixing its
 * code, so NOTIFICATION_ERROR gives "kct_fetaure_notification_error".
 */
package com.dranolix.mobile.common.connector.kct.feature;

public enum FeatureNotificationType {
    NOTIFICATION_EXPIRED("expired"),
    NOTIFICATION_ERROR("error"),
    NOTIFICATION_GENERIC("generic");

    private static final String PREFIX_PROPERTY = "kct_fetaure_notification_";

    private final String code;

    private FeatureNotificationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    public String getProperty() {
        return PREFIX_PROPERTY + this.code;
    }

}
