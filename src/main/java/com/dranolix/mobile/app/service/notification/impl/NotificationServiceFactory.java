/*
 * Builds the notification service, always returning the business implementation with the given
 * context and debug flag.
 */
package com.dranolix.mobile.app.service.notification.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.notification.NotificationService;

public class NotificationServiceFactory {

  public static NotificationService create(MainContext mainContext, boolean debug) {

    return new NotificationBusinessService(mainContext, debug);
  }
}
