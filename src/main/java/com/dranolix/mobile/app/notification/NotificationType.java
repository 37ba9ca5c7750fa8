/*
 * Enumerates the notification kinds the app shows. Each kind has a string code used in JSON, a
 * drawable for its icon, a removable flag and at most one linked value from the connector's tool,
 * user or feature notification enums. getNotifiationType turns a stored code back into a constant,
 * as NotificationParser does when reading. The three getNotification overloads translate a
 * connector value into the app constant by scanning values() in declaration order.
 */
package com.dranolix.mobile.app.notification;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.common.connector.kct.feature.FeatureNotificationType;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;

public enum NotificationType {

    /**
     * These four use the three-argument tool constructor, which delegates with canRemove set to
     * true.
     */
    NOTIFICATION_UPDATE("notification_update", R.drawable.ic_update_available, ToolNotificationType.NOTIFICATION_UPDATE),
    NOTIFICATION_MAINTENANCE("notification_maintenance", R.drawable.ic_maintenance, ToolNotificationType.NOTIFICATION_MAINTENANCE),
    NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL("notification_not_find_associated_tool", R.drawable.ic_notification_icon, ToolNotificationType.NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL),
    NOTIFICATION_TIMEOUT_ALIVE_EXPIRED("notification_timeout_alive_expired", R.drawable.ic_notification_icon, ToolNotificationType.NOTIFICATION_TIMEOUT_ALIVE_EXPIRED),

    /**
     * Ticket, error and generic link no connector value, so all three linked fields stay null for
     * them.
     */
    NOTIFICATION_TICKET("notification_ticket", R.drawable.ic_ticket, true),

    /**
     * Passing false explicitly makes these two non-removable while still linking a connector
     * value.
     */
    NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED("notification_user_profile_data_not_completed", R.drawable.ic_notification_icon, false, UserNotificationType.NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED),
    NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED("notification_tool_user_data_not_completed", R.drawable.ic_notification_icon, false, ToolNotificationType.NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED),

    NOTIFICATION_FEATURE_EXPIRED("notification_feature_expired", R.drawable.ic_notification_icon, true, FeatureNotificationType.NOTIFICATION_EXPIRED),

    /**
     * Uses the platform's own error icon instead of an app drawable.
     */
    NOTIFICATION_ERROR("notification_error", android.R.drawable.stat_notify_error, false),
    NOTIFICATION_GENERIC("notification_generic", R.drawable.ic_notification_icon, false),
    ;

    private final String code;
    private final int imageId;
    private final boolean canRemove;

    private final ToolNotificationType toolNotification;
    private final UserNotificationType userNotification;
    private final FeatureNotificationType featureNotification;

    /**
     * Each constructor assigns all three linked fields and sets to null the ones it does not take,
     * so at most one is non-null per constant.
     */
    NotificationType(final String code, int imageId, boolean canRemove) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;

        this.toolNotification = null;
        this.userNotification = null;
        this.featureNotification = null;
    }

    NotificationType(final String code, int imageId, boolean canRemove, final ToolNotificationType toolNotification) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;

        this.toolNotification = toolNotification;

        this.userNotification = null;
        this.featureNotification = null;
    }

    NotificationType(final String code, int imageId, boolean canRemove, final UserNotificationType userNotification) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;

        this.toolNotification = null;

        this.userNotification = userNotification;
        this.featureNotification = null;
    }

    NotificationType(final String code, int imageId, boolean canRemove, final FeatureNotificationType featureNotification) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;

        this.toolNotification = null;
        this.userNotification = null;

        this.featureNotification = featureNotification;
    }

    /**
     * These three convenience constructors default canRemove to true.
     */
    NotificationType(final String code, int imageId, final ToolNotificationType toolNotification) {
        this(code, imageId, true, toolNotification);
    }

    NotificationType(final String code, int imageId, final UserNotificationType userNotification) {
        this(code, imageId, true, userNotification);
    }

    NotificationType(final String code, int imageId, final FeatureNotificationType featureNotification) {
        this(code, imageId, true, featureNotification);
    }

    public String getCode() {
        return code;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    /**
     * Null or unmatched codes fall back to NOTIFICATION_GENERIC instead of null. Matching is exact
     * and case-sensitive: "notification_ticket" gives NOTIFICATION_TICKET, while
     * "Notification_Ticket" gives NOTIFICATION_GENERIC.
     */
    public static NotificationType getNotifiationType(final String code) {
        if (code != null) {
            for (NotificationType value : NotificationType.values()) {
                if (value.getCode().equals(code)) return value;
            }
        }

        return NotificationType.NOTIFICATION_GENERIC;
    }

    public ToolNotificationType getToolNotification() {
        return toolNotification;
    }

    /**
     * Returns null when no constant links the given value. Comparison is by reference and the
     * first match in declaration order wins, so a null argument returns the first constant with no
     * tool link, NOTIFICATION_TICKET.
     */
    public static NotificationType getNotification(final ToolNotificationType toolNotification) {
        for (NotificationType value : NotificationType.values()) {
            if (value.getToolNotification() == toolNotification) return value;
        }
        return null;
    }

    public UserNotificationType getUserNotification() {
        return userNotification;
    }

    /**
     * Same scan over user links; only NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED has one, so any
     * other non-null value returns null.
     */
    public static NotificationType getNotification(final UserNotificationType userNotification) {
        for (NotificationType value : NotificationType.values()) {
            if (value.getUserNotification() == userNotification) return value;
        }
        return null;
    }

    public FeatureNotificationType getFeatureNotification() {
        return featureNotification;
    }

    /**
     * Only NOTIFICATION_FEATURE_EXPIRED carries a feature link.
     */
    public static NotificationType getNotification(final FeatureNotificationType featureNotification) {
        for (NotificationType value : NotificationType.values()) {
            if (value.getFeatureNotification() == featureNotification) return value;
        }
        return null;
    }
}
