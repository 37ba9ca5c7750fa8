/*
 * Lists the kinds of tool notification, each with a short code. getProperty puts a fixed prefix
 * before that code, so NOTIFICATION_ERROR gives "kct_tool_notification_error".
 */
package com.dranolix.mobile.common.connector.kct.tool;

public enum ToolNotificationType {


    NOTIFICATION_UPDATE ("update"),
    NOTIFICATION_MAINTENANCE ("maintenance"),
    NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL ("not_find_associated_tool"),
    NOTIFICATION_TIMEOUT_ALIVE_EXPIRED ("timeout_alive_expired"),
    /**
     * This code already begins with "notification_", so its property is
     * "kct_tool_notification_notification_tool_user_data_not_completed".
     */
    NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED ("notification_tool_user_data_not_completed"),
    NOTIFICATION_ERROR ("error"),
    NOTIFICATION_GENERIC ("generic");


    private final static String PREFIX_PROPERTY = "kct_tool_notification_";

    ToolNotificationType(String code) {
        this.code = code;
    }

    private final String code;

    public String getCode() {
        return code;
    }

    public String getProperty() {
        return PREFIX_PROPERTY + code;
    }

}
