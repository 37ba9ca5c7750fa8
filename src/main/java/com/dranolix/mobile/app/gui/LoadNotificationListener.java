/*
 * Callback interface that receives a loaded list of notifications and, separately, the count of
 * unread ones.
 */
package com.dranolix.mobile.app.gui;

import com.dranolix.mobile.app.notification.NotificationBean;

import java.util.List;

public interface LoadNotificationListener {
      void updateNotificationList(List<NotificationBean> notificationList);

    void updateNotificationNotRead(Integer notReadNot);
}
