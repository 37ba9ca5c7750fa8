/*
 * Declares the notification service contract: an initialization check, an optional user load,
 * per-tool or tool-list loading with flags that choose which groups are refreshed, per-category
 * getters, and saving or deleting stored notifications.
 */
package com.dranolix.mobile.app.service.notification;

import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface NotificationService extends Service {

    void checkNotification();

    void deleteAllNotification();

    /**
     * The flags choose which sources are reloaded before their notifications are gathered; the
     * overloads differ only in whether notifications come for the current user's data, one tool or
     * a list of tools.
     */
    List<NotificationBean> getNotification(boolean loadUser, boolean loadTool, boolean loadTicket, boolean loadToolFeature);

    List<NotificationBean> getNotification(ToolModelView toolModelView, boolean loadTool, boolean loadTicket, boolean loadToolFeature);

    List<NotificationBean> getNotification(List<ToolModelView> tools, boolean loadTool, boolean loadTicket, boolean loadToolFeature);

    List<NotificationBean> getToolConnectedFeatureNotification() ;

    List<NotificationBean> getToolNotification();

    List<NotificationBean> getUserNotification();

    List<NotificationBean> getTicketNotification();

    void saveNotification(NotificationBean notificationBean);

    void saveNotification(List<NotificationBean> notificationBeans);

    boolean isInitialized();

}
