package com.dranolix.mobile.app;

import com.dranolix.mobile.app.notification.NotificationBean;

import java.util.List;

/**
 * Told by AppNotificationService, on the main thread, when a notification list or the unread
 * count has changed since the last check.
 */
public interface AppNotificationServiceListener {

    /** All notifications: user, tool, connected-tool feature and ticket ones. */
    void onNotificationChange(List<NotificationBean> notificationBeans);

    void onNotificationUserChange(List<NotificationBean> notificationBeans);

    void onNotificationToolsChange(List<NotificationBean> notificationBeans);

    /** Feature notifications of the connected tool. */
    void onNotificationCurrentToolChange(List<NotificationBean> notificationBeans);

    /** How many notifications are still unread. */
    void onNotificationNotReadChange(Integer count);

    void onNotificationTicketChange(List<NotificationBean> notificationBeans);
}
